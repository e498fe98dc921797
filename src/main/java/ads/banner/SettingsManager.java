package ads.banner;

public class SettingsManager {
}
