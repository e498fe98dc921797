// Small replacement for com.zhihu.android:matisse's Matisse under the name picker.Matisse that
// PdfOptionsFragment uses, written from its calls; the work is done by com.zhihu.matisse.Matisse.
package picker;

import android.app.Activity;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import java.util.Set;

public final class Matisse {
    private final com.zhihu.matisse.Matisse matisse;

    private Matisse(com.zhihu.matisse.Matisse matisse) {
        this.matisse = matisse;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(com.zhihu.matisse.Matisse.from(activity));
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return matisse.choose(mimeTypes, mediaTypeExclusive);
    }
}
