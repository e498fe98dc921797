package ads.banner;

public class SearchAdManagerLoader {
}
