// Small replacement for com.zhihu.android:matisse's Matisse under the name app.picker.ImagePicker
// that PdfToolsFragment uses, written from its calls; the work is done by com.zhihu.matisse.Matisse.
package app.picker;

import android.app.Activity;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import java.util.Set;

public final class ImagePicker {
    private final com.zhihu.matisse.Matisse matisse;

    private ImagePicker(com.zhihu.matisse.Matisse matisse) {
        this.matisse = matisse;
    }

    public static ImagePicker from(Activity activity) {
        return new ImagePicker(com.zhihu.matisse.Matisse.from(activity));
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return matisse.choose(mimeTypes, mediaTypeExclusive);
    }
}
