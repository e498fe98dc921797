package ads.banner;

public class AdRequestParcelFactory {
}
