package app.tiles;

import java.util.HashMap;
import java.util.Map;

import info.TileInfo;

/**
 * A workbook as its sheets see it: whether it is the legacy binary format (whose sheets stop at
 * 65,536 rows and 256 columns) and its cell styles by id.
 */
public class MapProfile {

    public final Map<Integer, TileInfo> sources = new HashMap<>();
    private final boolean legacyFormat;

    public MapProfile(boolean legacyFormat) {
        this.legacyFormat = legacyFormat;
    }

    public boolean isLegacyFormat() {
        return legacyFormat;
    }

    public boolean isLocked() {
        return legacyFormat;
    }

    public TileInfo findSource(int id) {
        return sources.get(id);
    }
}
