package ads.banner;

public class OutOfContextTesterCreatorProxy {
}
