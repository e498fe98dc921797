package ads.banner;

/** The remote side of an ad's video controller. */
public interface RemoteVideoController {
}
