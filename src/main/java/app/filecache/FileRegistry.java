/*
 * Indexes FileEntry objects by name in a HashMap; adding an entry whose name already exists
 * replaces the earlier one.
 */
package app.filecache;

import java.util.HashMap;
import java.util.Map;

public class FileRegistry {
    public Map<String, FileEntry> entries;

    public FileRegistry() {
        this.entries = new HashMap<>();
    }

    public void add(FileEntry entry) {
        entries.put(entry.getName(), entry);
    }

    /**
     * Returns null when no entry has that name.
     */
    public FileEntry get(String name) {
        return entries.get(name);
    }

    public int size() {
        return entries.size();
    }

    public void clear() {
        if (entries != null) {
            entries.clear();
            // The old map is emptied before it is replaced, so code still holding the public
            // entries reference sees it empty.
            entries = new HashMap<>();
        }
    }
}
