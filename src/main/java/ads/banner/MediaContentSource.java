package ads.banner;

/** Where an ad's media content is read from. */
public interface MediaContentSource {
}
