package app.ads3;

/** The helper for API level 30 and up: as on 29. */
public class Api30CompatHelper extends DisplayCutoutHelper {
}
