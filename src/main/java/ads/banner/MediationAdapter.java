package ads.banner;

/** The mediation adapter a search ad reports. */
public class MediationAdapter {
}
