package ads.banner;

/**
 * 广告点击回调
 * <pre>
 *     @desc  广告点击回调
 * </pre>
 */

public interface AdClickListener {

    /**
     * Invoked by AdClickCallbackAdapter whenever its stub reports a click.
     */
    void onAdClicked();
}
