package ads.banner;

public class AdErrorParcelCreator {
}
