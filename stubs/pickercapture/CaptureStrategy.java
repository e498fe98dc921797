// Small replacement for com.zhihu.android:matisse's CaptureStrategy under the name
// pickercapture.CaptureStrategy that PdfOptionsFragment uses, written from its calls.
package pickercapture;

public class CaptureStrategy extends com.zhihu.matisse.internal.entity.CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
        super(isPublic, authority);
    }
}
