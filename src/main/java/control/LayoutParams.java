package control;

import app.tiles.TileLayer;

/** What a sheet is laid out with: the sheet, the top-left cell shown and the zoom. */
public class LayoutParams {

    private final TileLayer layer;
    private final CellAnchor anchor;
    private final float zoom;

    public LayoutParams(TileLayer layer, CellAnchor anchor, float zoom) {
        this.layer = layer;
        this.anchor = anchor;
        this.zoom = zoom;
    }

    public TileLayer getLayer() {
        return layer;
    }

    public CellAnchor getAnchor() {
        return anchor;
    }

    public float getZoom() {
        return zoom;
    }
}
