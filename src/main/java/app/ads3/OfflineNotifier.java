package app.ads3;

public class OfflineNotifier {
}
