// Small replacement for com.zhihu.android:matisse's result helpers under the name
// imagepicker.ImagePickerUtils that ContainerActivity uses, written from its calls; the work is
// done by com.zhihu.matisse.Matisse.
package imagepicker;

import android.content.Intent;
import android.net.Uri;
import com.zhihu.matisse.Matisse;
import java.util.List;

public final class ImagePickerUtils {
    private ImagePickerUtils() {
    }

    /** The picked Uris (Matisse.obtainResult). */
    public static List<Uri> parseResult(Intent data) {
        return Matisse.obtainResult(data);
    }

    /** The picked images as file paths (Matisse.obtainPathResult). */
    public static List<String> getImagePaths(Intent data) {
        return Matisse.obtainPathResult(data);
    }
}
