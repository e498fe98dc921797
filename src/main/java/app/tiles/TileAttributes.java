/*
 * Stores a small record as a map from short slot keys to values, with typed getters for the known
 * slots. The getters return -1 or null when a slot is empty, and disposeAll releases any marker
 * and overlay values held in the slots.
 */
package app.tiles;

import java.util.Map;
import java.util.TreeMap;

import resource.AttributeMarker;

import overlay.Overlay;

import app.theme.TileHook;

public class TileAttributes {
    public static final short SLOT_KIND = 0;
    public static final short SLOT_INDEX = 1;
    public static final short SLOT_COUNT = 2;
    public static final short SLOT_MARKER = 3;
    public static final short SLOT_FOUR = 4;
    public static final short SLOT_BOUNDS = 5;

    /**
     * A TreeMap, so values iterate in ascending slot order, which is the order disposeAll releases
     * them in.
     */
    public Map<Short, Object> slots;

    public TileAttributes() {
        this.slots = new TreeMap<Short, Object>();
    }


    public void setSlot(short index, Object value) {
        this.slots.put(index, value);
    }


    public void removeSlotFour() {
        this.slots.remove(SLOT_FOUR);
    }

    public int getCount() {
        Object obj = this.slots.get(SLOT_COUNT);
        // An empty slot reads as -1; a value of another type stored under this key fails the cast
        // with ClassCastException.
        return (obj != null) ? (Integer) obj : -1;
    }

    public AttributeMarker getMarker() {
        Object obj = this.slots.get(SLOT_MARKER);
        return (obj != null) ? (AttributeMarker) obj : null;
    }

    public int getIndex() {
        Object obj = this.slots.get(SLOT_INDEX);
        return (obj != null) ? (Integer) obj : -1;
    }

    public TileHook getBounds() {
        Object obj = this.slots.get(SLOT_BOUNDS);
        return (obj != null) ? (TileHook) obj : null;
    }

    public void disposeAll() {
        // Values of other types are skipped, and released entries stay in the map.
        for (Object o : this.slots.values()) {
            if (o instanceof AttributeMarker) {
                ((AttributeMarker) o).release();
            } else if (o instanceof Overlay) {
                ((Overlay) o).dispose();
            }
        }
    }

    public short getKind() {
        Object obj = this.slots.get(SLOT_KIND);
        return (obj != null) ? (Short) obj : -1;
    }


    public int getSlotFour() {
        Object obj = this.slots.get(SLOT_FOUR);
        return (obj != null) ? (Integer) obj : -1;
    }

    public Object getSlot(short key) {
        return this.slots.get(key);
    }

}
