package ads.banner;

public class OutputListener {
}
