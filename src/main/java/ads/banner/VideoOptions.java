package ads.banner;

/** Video options handed to a search ad. */
public class VideoOptions {
}
