package ads.banner;

/** The response info a lightweight ad manager reports. */
public class AdResponseInfo {
}
