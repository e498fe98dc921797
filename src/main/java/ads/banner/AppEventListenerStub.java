package ads.banner;

public class AppEventListenerStub {
}
