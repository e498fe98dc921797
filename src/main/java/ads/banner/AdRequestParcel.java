package ads.banner;

public class AdRequestParcel {
}
