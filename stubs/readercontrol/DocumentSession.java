// Stand-in for the office document engine (readercontrol), not the engine itself: remembers the path of
// the document being read.
package readercontrol;

public final class DocumentSession {

    private static final DocumentSession INSTANCE = new DocumentSession();

    private volatile String filePath;

    private DocumentSession() {
    }

    public static DocumentSession getInstance() {
        return INSTANCE;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
