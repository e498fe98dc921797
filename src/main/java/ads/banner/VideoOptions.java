package ads.banner;

public class VideoOptions {
}
