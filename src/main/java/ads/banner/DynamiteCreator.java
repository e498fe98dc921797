package ads.banner;

public class DynamiteCreator {
}
