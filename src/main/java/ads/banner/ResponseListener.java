package ads.banner;

public class ResponseListener {
}
