package ads.banner;

public class ErrorReporter {
}
