package refreshapi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** What a refresh layout's content is set up with: the refresh layout holding it. */
public interface LayoutKernel {

    RefreshLayout getHost();
}
