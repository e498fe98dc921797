package ads.banner;

public class VideoEventListener {
}
