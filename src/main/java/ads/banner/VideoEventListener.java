package ads.banner;

/** Hears the video events of an ad manager. */
public class VideoEventListener {
}
