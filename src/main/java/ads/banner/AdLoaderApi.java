package ads.banner;

/** An ad loader as its service hands it out. */
public interface AdLoaderApi {
}
