package ads.banner;

public class AdDownloadListener {
}
