package ads.banner;

public class ResultCallbackAdapter {
}
