package ads.banner;

public class MediationAdapter {
}
