package ads.banner;

public class Correlator {
}
