package app.ads3;

public class Api30CompatHelper {
}
