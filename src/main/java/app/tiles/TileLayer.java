/*
 * Keeps the state of one layer: ranges of column indices that each carry a value, id and solid
 * flag, a map of column lines keyed by index, and the overlays, cell-range callbacks, hooks and
 * disposable markers it owns. Lookups by column scan the range list and fall back to a default.
 * setValueRange splits ranges so that a single column can carry its own value. Extents are capped
 * by clampExtents according to whether the profile is locked, so profile must be set before
 * setMaxCol, setMaxRow, loadAt or setState. setState recomputes the used totals and notifies the
 * listener when the layer becomes loaded, and dispose releases owned resources and drops the
 * collections.
 */
package app.tiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marker.Marker;

import overlay.Overlay;

import area.CellRange;

import bounds.TileRange;
import bounds.ColumnBounds;

import app.callback3.Listener;

import app.theme.TileHook;

import info.TileInfo;

public class TileLayer {
    public static final short MODE_ZERO = 0;
    public static final short MODE_ONE = 1;
    public static final short MODE_TWO = 2;

    public static final short KIND_NONE = 0;
    public static final short KIND_SINGLE = 1;
    public static final short KIND_DUAL = 2;

    public static final short STATE_NEW = 0;
    public static final short STATE_LOADED = 2;

    public static final int DEFAULT_PADDING = 20;

    public MapProfile profile;
    public String label;
    public float scale;
    public TextPosition tile;
    public short type;
    public int offsetX;
    public int offsetY;
    public List<TileRange> ranges;
    /**
     * Lowest and highest column key seen by putColumn; releaseOverlays walks every index in this
     * span.
     */
    public int minIndex;
    public int maxIndex;
    public int cellSize;
    public int defaultValue;
    /**
     * Keyed by each line's min index; putColumn widens minIndex and maxIndex to cover the keys,
     * while getOrCreateColumn inserts without touching them.
     */
    public Map<Integer, TextLine> columns;
    public ColumnBounds source;
    public int maxCol;
    public int maxRow;
    public short flags;
    public List<Overlay> overlays;
    public Listener listener;
    public List<CellRange> callbacks;
    /**
     * Both start at Integer.MAX_VALUE and only hold real totals once setState has run.
     */
    public float usedB;
    public float usedA;
    public boolean locked;
    public short state;
    public List<TileHook> hooks;
    public List<Marker> disposables;

    /**
     * ranges, overlays and hooks stay null until their first add; columns, callbacks and
     * disposables are created here.
     */
    public TileLayer() {
        this.scale = 2f;
        this.cellSize = 18;
        this.defaultValue = 72;
        this.flags = 0;
        this.columns = new HashMap<Integer, TextLine>();
        this.callbacks = new ArrayList<CellRange>();
        this.usedB = Integer.MAX_VALUE;
        this.usedA = Integer.MAX_VALUE;
        this.disposables = new ArrayList<Marker>();
    }

    public TextPosition getTile() {
        return tile;
    }

    /**
     * Ranges are searched in list order, so a later range that overlaps an earlier one is hidden
     * where they overlap.
     */
    public void addRange(TileRange range) {
        if (this.ranges == null) {
            this.ranges = new ArrayList<TileRange>();
        }
        this.ranges.add(range);
    }

    /**
     * Returns the size after adding, which is one more than the zero-based index getCallback takes
     * for the same entry.
     */
    public int addCallback(CellRange callback) {
        this.callbacks.add(callback);
        return this.callbacks.size();
    }

    public void putColumn(TextLine column) {
        if (column == null) {
            return;
        }
        // A repeated key replaces the earlier line; when the map then holds a single entry the
        // span resets to that key rather than merging with old bounds.
        this.columns.put(column.getMinIndex(), column);
        if (this.columns.size() == 1) {
            this.minIndex = column.getMinIndex();
            this.maxIndex = column.getMinIndex();
        } else {
            this.minIndex = Math.min(this.minIndex, column.getMinIndex());
            this.maxIndex = Math.max(this.maxIndex, column.getMinIndex());
        }
    }

    public int addOverlay(Overlay overlay) {
        if (overlays == null) {
            overlays = new ArrayList<>();
        }
        // Returns the index the overlay was stored at, which getOverlay accepts.
        int idx = overlays.size();
        overlays.add(idx,overlay);
        return idx;
    }

    public void addDisposable(Marker disposable) {
        disposables.add(disposable);
    }

    public void addHook(TileHook hook) {
        if (hooks == null) {
            hooks = new ArrayList<>();
        }
        hooks.add(hook);
    }

    // limits depend on the profile: the smaller bounds apply when it is locked
    public final void clampExtents() {
        // Only an upper cap is applied: with a locked profile a maxCol of 70000 becomes 65535,
        // while a negative value passes unchanged.
        if (profile.isLocked()) {
            maxCol = Math.min(maxCol, 65535);
            maxRow = Math.min(maxRow, 255);
        } else {
            maxCol = Math.min(maxCol, 1048575);
            maxRow = Math.min(maxRow, 16383);
        }
    }

    /**
     * Collections are set to null afterwards, so accessors such as getColumnCount or
     * getCallbackCount throw NullPointerException after this call.
     */
    public void dispose() {
        this.label = null;
        this.profile = null;
        this.source = null;
        this.listener = null;
        // The tile's slot four is cleared before the reference is dropped.
        if (this.tile != null) {
            this.tile.removeSlotFour();
            this.tile = null;
        }
        if (this.columns != null) {
            for (TextLine column : this.columns.values()) {
                column.releaseOverlays();
            }
            this.columns.clear();
            this.columns = null;
        }
        if (this.callbacks != null) {
            for (CellRange cr : this.callbacks) {
                cr.disposeAll();
            }
            this.callbacks.clear();
            this.callbacks = null;
        }
        if (this.ranges != null) {
            this.ranges.clear();
            this.ranges = null;
        }
        if (this.disposables != null) {
            for (Marker disposable : this.disposables) {
                disposable.dispose();
            }
            this.disposables.clear();
            this.disposables = null;
        }
        if (this.overlays != null) {
            // columns is already null at this point, so releaseOverlays only disposes the overlay
            // list and skips its column walk.
            releaseOverlays();
            this.overlays = null;
        }
        if (this.hooks!=null) {
            this.hooks.clear();
            this.hooks = null;
        }
    }

    public int getMaxRow() {
        return maxRow;
    }

    public int getMaxCol() {
        return maxCol;
    }

    public short getFlags() {
        return flags;
    }

    /**
     * The first range in list order that contains the index wins; an index outside all ranges gets
     * defaultValue widened to float.
     */
    public float getValueAt(int colIdx) {
        if (ranges != null) {
            for (int i = 0; i < ranges.size(); i++) {
                TileRange range = ranges.get(i);
                if (range.getMinIndex() <= colIdx && range.getMaxIndex() >= colIdx) {
                    return range.getValue();
                }
            }
        }
        return this.defaultValue;
    }

    /**
     * Same first-match scan as getValueAt, returning null when no range contains the column.
     */
    public TileRange getRangeAt(int col) {
        if (this.ranges != null) {
            for (int i = 0; i < ranges.size(); i++) {
                TileRange range = ranges.get(i);
                if (range.getMinIndex() <= col && range.getMaxIndex() >= col) {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 when no range contains the column, which is also the id setValueRange gives its
     * new single-column ranges.
     */
    public int getIdAt(int col) {
        if (this.ranges != null) {
            for (int i = 0; i < ranges.size(); i++) {
                TileRange range = ranges.get(i);
                if (range.getMinIndex() <= col && range.getMaxIndex() >= col) {
                    return range.getId();
                }
            }
        }
        return 0;
    }

    public int getDefaultValue() {
        return this.defaultValue;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public int getCellSize() {
        return cellSize;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public float getUsedB() {
        return usedB;
    }

    public float getUsedA() {
        return usedA;
    }

    /**
     * Takes a zero-based index and returns null outside 0..size-1 instead of throwing.
     */
    public CellRange getCallback(int idx) {
        if (idx >= 0 && idx < this.callbacks.size()) {
            return callbacks.get(idx);
        }
        return null;
    }

    public int getCallbackCount() {
        return callbacks.size();
    }

    public Listener getListener() {
        return listener;
    }

    public int getColumnCount() {
        return this.columns.size();
    }

    public TextLine getColumn(int cIndex) {
        return this.columns.get(cIndex);
    }

    /**
     * Needs addOverlay to have run at least once, since the overlays list is created there.
     */
    public Overlay getOverlay(int idx) {
        if (idx >= 0 && idx < overlays.size()) {
            return overlays.get(idx);
        }
        return null;
    }

    /**
     * An existing line is returned first; otherwise a new one is built if any range in the list,
     * not necessarily one covering cIndex, has profile info that passes the paint test below.
     */
    public TextLine getOrCreateColumn(int cIndex) {
        TextLine line = this.columns.get(cIndex);
        if (line!=null) {
            return line;
        }
        if (this.ranges == null || this.ranges.size() == 0) {
            return null;
        }
        for (int i = 0; i < ranges.size(); i++) {
            TileRange range = ranges.get(i);
            // profile must be set here; a range whose id has no info is skipped.
            TileInfo ti = this.profile.findSource(range.getId());
            // only a range whose info paints a non-white fill or a border gets a column
            if ((ti != null) && ((ti.getFillPattern() == 0 && (ti.getFillColor() & 0xffffff) != 0xffffff)
                    || (ti.getBorderTop() > 0) || (ti.getBorderBottom() > 0) || (ti.getBorderLeft() > 0) || (ti.getBorderRight() > 0)) ) {
                // For example, fill pattern 0 with colour 0xFF000000 qualifies because its low 24
                // bits are 0, while 0x00FFFFFF qualifies only with a border. The line is stored
                // directly, so minIndex and maxIndex are not widened.
                line = new TextLine(1);
                line.setMinIndex(cIndex);
                line.setCellSize(this.cellSize);
                line.setLayer(this);
                line.loadAt();
                this.columns.put(cIndex, line);
                return line;
            }
        }
        return null;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public boolean isSolidAt(int colIdx) {
        if (ranges != null) {
            for (int i = 0; i < ranges.size(); i++) {
                TileRange range = ranges.get(i);
                if (range.getMinIndex() <= colIdx && range.getMaxIndex() >= colIdx) {
                    return range.isSolid();
                }
            }
        }
        // Columns outside all ranges are not solid.
        return false;
    }

    public String getLabel() {
        return this.label;
    }

    public Marker getDisposable(int idx) {
        if (idx >= 0 && idx < disposables.size()) {
            return disposables.get(idx);
        }
        return null;
    }

    public int getDisposableCount() {
        return disposables.size();
    }

    public Marker[] getDisposables() {
        // Unlike getHooks, this returns an empty array rather than null when nothing was added.
        return this.disposables.toArray(new Marker[disposables.size()]);
    }

    public short getKind() {
        return type;
    }

    public synchronized short getState() {
        return state;
    }

    public MapProfile getProfile() {
        return profile;
    }

    /**
     * Returns null, not an empty array, until addHook has been called.
     */
    public TileHook[] getHooks() {
        if (this.hooks!=null) {
            return this.hooks.toArray(new TileHook[hooks.size()]);
        }
        return null;
    }

    public float getScale() {
        return scale;
    }

    public boolean isReady() {
        // Only STATE_LOADED counts as ready; STATE_NEW and any other value do not.
        return (this.state == STATE_LOADED);
    }

    public void setMaxRow(int maxRow) {
        this.maxRow = maxRow;
        clampExtents();
    }

    /**
     * The overlay list is cleared but kept, so addOverlay keeps appending to the same list.
     */
    public void releaseOverlays() {
        if (overlays != null) {
            for (int i = 0, l = overlays.size(); i < l; i++) {
                Overlay overlay = overlays.get(i);
                if (overlay != null) {
                    overlay.dispose();
                }
            }
            overlays.clear();
        }
        // Walks every key from minIndex to maxIndex. Missing and locked columns are skipped, and
        // each unlocked one gets applyFlag(false) and releaseTile on each of its callback
        // positions.
        for (int i = this.minIndex; this.columns != null && i <= this.maxIndex; i++) {
            TextLine line = getColumn(i);
            if (line != null) {
                if (!line.isLocked()) {
                    line.applyFlag(false);
                } else {
                    continue;
                }
            } else {
                continue;
            }
            if (line != null) {
                List<TextPosition> callbacks = line.getCallbacks();
                for (TextPosition tile : callbacks) {
                    tile.releaseTile();
                }
            }
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setTile(TextPosition tile) {
        this.tile = tile;
        // Extents are copied from the tile without clampExtents, and a null tile sets both to -1.
        if (this.tile != null) {
            this.maxCol = this.tile.getMaxCol();
            this.maxRow = this.tile.getMaxRow();
        } else {
            this.maxCol = -1;
            this.maxRow = -1;
        }
    }

    public void setMaxCol(int maxCol) {
        this.maxCol = maxCol;
        clampExtents();
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    /**
     * Gives column c its own range by splitting the first range that starts at, ends at or
     * contains c. For example, [3,7] with value 10 and c=5, value 20 leaves [5,5]=20 plus appended
     * [3,4]=10 and [6,7]=10.
     */
    public void setValueRange(int c, int value) {
        if (ranges != null) {
            for (int i = 0; i < ranges.size(); i++) {
                TileRange range = ranges.get(i);
                if ((range.getMinIndex() == c) && (range.getMaxIndex() == c)) {
                    range.setValue(value);
                    return;
                }
                // [5,7] with c=5 becomes [5,5] with the new value, plus an appended [6,7] that
                // keeps the old value, id and solid flag.
                if (range.getMinIndex() == c) {
                    ranges.add(new TileRange(c + 1, range.getMaxIndex(), range.getValue(), range.getId(), range.isSolid()));
                    range.setValue(value);
                    range.setMaxIndex(c);
                    return;
                }
                // [3,5] with c=5 becomes [5,5] with the new value, plus an appended [3,4] that
                // keeps the old value, id and solid flag.
                if (range.getMaxIndex() == c) {
                    ranges.add(new TileRange(range.getMinIndex(), c - 1, range.getValue(), range.getId(), range.isSolid()));
                    range.setValue(value);
                    range.setMinIndex(c);
                    return;
                }
                if ((range.getMinIndex() < c) && (range.getMaxIndex() > c)) {
                    TileRange tr1 = new TileRange(range.getMinIndex(), c - 1, range.getValue(), range.getId(), range.isSolid());
                    TileRange tr2 = new TileRange(c + 1, range.getMaxIndex(), range.getValue(), range.getId(), range.isSolid());
                    range.setMaxIndex(c);
                    range.setMinIndex(c);
                    range.setValue(value);
                    ranges.add(tr1);
                    ranges.add(tr2);
                    return;
                }
            }
            // No range touched c, so a new single-column range with id 0 and not solid is
            // appended.
            ranges.add(new TileRange(c, c, value, 0,false));
        } else {
            ranges = new ArrayList<TileRange>();
            ranges.add(new TileRange(c, c, value, 0, false));
        }
    }

    public ColumnBounds findSource() {
        return null;
    }

    public void applyFlag(int index, boolean colLocked) {
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public void setSource(ColumnBounds source) {
        this.source = source;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsets(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The parameters shadow the fields. Extents are set and capped, then any callback whose range
     * contains the requested position replaces them with that range's max col and row, with the
     * last match winning.
     */
    public void loadAt(int maxCol, int maxRow) {
        flags = 0;
        this.maxCol = maxCol;
        this.maxRow = maxRow;
        clampExtents();
        for (int i = 0; i < callbacks.size(); i++) {
            CellRange cr = callbacks.get(i);
            if (cr.contains(maxCol, maxRow)) {
                this.maxCol = cr.getMaxCol();
                this.maxRow = cr.getMaxRow();
            }
        }
        // The tile is looked up with the requested maxCol and maxRow, not the capped or
        // callback-adjusted extents, and is null when no column has that key.
        if (getColumn(maxCol) != null) {
            this.tile = getColumn(maxCol).getTile(maxRow);
        } else {
            this.tile = null;
        }
    }

    public void setProfile(MapProfile profile) {
        this.profile = profile;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setType(short type) {
        this.type = type;
    }

    /**
     * The listener is notified before the totals below are recomputed, so during apply it still
     * sees the previous usedA and usedB.
     */
    public void setState(short state) {
        this.state = state;
        if (state == STATE_LOADED) {
            Listener l = this.listener;
            if (l != null) {
                l.apply();
            }
        }
        // the used totals count the explicit ranges and columns, then the defaults for the rest up to the limits
        this.usedA = 0;
        this.usedB = 0;
        // value counts every column covered by a range, solid or not, while only non-solid ranges
        // add width times value to usedA.
        int value = 0;
        if (ranges != null) {
            for (TileRange range : ranges) {
                value += range.getMaxIndex() - range.getMinIndex() + 1;
                if (!range.isSolid()) {
                    this.usedA += (range.getMaxIndex() - range.getMinIndex() + 1) * range.getValue();
                }
            }
        }
        int cols = columns.size();
        for (TextLine tl : columns.values()) {
            this.usedB += tl.getMaxCol();
        }
        // Example with an unlocked profile, default 72 and one non-solid range [0,9] of value 30:
        // usedA = 10*30 + (16384-10)*72 = 1179228.
        if (!this.profile.isLocked()) {
            this.usedA += (16384 - value) * this.defaultValue;
            // With no columns and cellSize 18, usedB is 1048576*18 = 18874368; profile and columns
            // must both be non-null for this method.
            this.usedB += (1048576 - cols) * this.cellSize;
        } else {
            this.usedA += (256 - value) * this.defaultValue;
            this.usedB += (65536 - cols) * this.cellSize;
        }
    }
}
