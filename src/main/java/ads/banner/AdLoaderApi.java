package ads.banner;

public class AdLoaderApi {
}
