/*
 * Holds a file's name, size and modification time as public mutable fields with plain getters and
 * setters.
 */
package app.filecache;

public class FileEntry {
    public String name;
    public long size;
    public long modifiedTime;

    public FileEntry(String name, long size, long modifiedTime) {
        this.name = name;
        this.size = size;
        this.modifiedTime = modifiedTime;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getName() {
        return name;
    }

    /**
     * FileRegistry keys entries by name when they are added, so renaming an entry later leaves it
     * under its old key.
     */
    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
