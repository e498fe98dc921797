package ads.banner;

public class MeasurementListener {
}
