package ads.banner;

public class VideoController {
}
