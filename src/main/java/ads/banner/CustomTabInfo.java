package ads.banner;

/** Custom-tab settings handed to an ad manager. */
public class CustomTabInfo {
}
