package ads.banner;

public class AdListenerStub {
}
