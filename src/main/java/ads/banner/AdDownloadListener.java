package ads.banner;

/** Hears download requests from a search ad. */
public class AdDownloadListener {
}
