package ads.banner;

public class AdLoaderBuilderCreatorProxy {
}
