/*
 * Keeps Sections under Integer keys in insertion order. putEntry returns size minus one, which is
 * the new entry's position only for a fresh key; putting an existing key again keeps its old
 * position. resetEntries zeroes each Section's form and word ordinals but keeps the entries.
 */
package app.numbers;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class PhraseRegistry {

    public LinkedHashMap<Integer, Section> entries;

    public PhraseRegistry() {
        entries = new LinkedHashMap<Integer, Section>();
    }

    public void clearEntries() {
        if (entries != null) {
            LinkedHashMap<Integer, Section> map = entries;
            Iterator<Integer> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Integer i = iterator.next();
                // Each Section drops its words before the map is emptied; a null value would throw
                // here, whereas resetEntries skips nulls.
                map.get(i).clearWords();
            }
            map.clear();
        }
    }

    public Section getEntry(Integer key) {
        return entries.get(key);
    }

    public int putEntry(Integer key, Section value) {
        entries.put(key, value);
        return entries.size() - 1;
    }

    public void resetEntries() {
        LinkedHashMap<Integer, Section> entries = this.entries;
        Iterator<Integer> iterator = entries.keySet().iterator();
        while (iterator.hasNext()) {
            Integer i = iterator.next();
            Section unit = entries.get(i);
            if (unit != null) {
                unit.setForm((byte) 0);
                unit.resetOrdinals();
            }
        }
    }
}
