// Stand-in for the R class of SmartRefreshLayout's kernel (the served build is not used here): the
// view tag key the fixed-view helper marks its fixed header and footer with. Its value lies in the
// application resource range that View.setTag(int, Object) requires.
package com.scwang.smart.refresh.layout.kernel;

public final class R {

    public static final class id {
        public static final int srl_tag = 0x7f0affff;
    }
}
