package ads.banner;

/** Hears app measurement events of an ad manager. */
public class MeasurementListener {
}
