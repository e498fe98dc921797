package ads.banner;

/** Reports the errors of an ad load. */
public class ErrorReporter {
}
