package consent.info;

/**
 * The app instance an analytics connector belongs to: whether it is the default app, whether data
 * collection is on by default for it, and the components it holds by type. Only the default app
 * exists here; it collects by default and holds no components (the connector is made through
 * AnalyticsConnectorImpl.initialize, not looked up from the app).
 */
public final class DocumentGridAdapter {
    private static final DocumentGridAdapter DEFAULT_APP = new DocumentGridAdapter(true, true);

    private final boolean defaultApp;
    private final boolean dataCollectionDefaultEnabled;

    private DocumentGridAdapter(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    /** The default app. */
    public static DocumentGridAdapter getInstance() {
        return DEFAULT_APP;
    }

    /** The component of the given type this app holds; null, as it holds none. */
    public <T> T get(Class<T> type) {
        return null;
    }

    public boolean isDefaultApp() {
        return defaultApp;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
