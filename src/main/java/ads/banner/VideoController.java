package ads.banner;

/** The video controller an ad manager reports. */
public class VideoController {
}
