package ads.banner;

public class VideoOptionsParcel {
}
