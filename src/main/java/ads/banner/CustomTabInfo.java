package ads.banner;

public class CustomTabInfo {
}
