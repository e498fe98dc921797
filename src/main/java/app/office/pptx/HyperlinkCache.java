/*
 * Keeps, for one slide at a time, a map from the slide's relationship ids to the ids the hyperlink
 * manager returns. loadHyperlinks fills the map, indexOfHyperlink looks entries up, and clear
 * empties it. A single shared instance holds the map, so each load replaces the previous slide's
 * entries.
 */
package app.office.pptx;

import java.util.Hashtable;
import java.util.Map;

import app.office.opc.PackagePart;
import app.office.opc.Relationship;

import render.DrawContext;

public class HyperlinkCache {
    public static HyperlinkCache instance = new HyperlinkCache();
    public Map<String, Integer> hyperlinkIds;

    public static HyperlinkCache getInstance() {
        return instance;
    }

    /**
     * After clear, the map is null, so every lookup returns -1 until the next load.
     */
    public void clear() {
        Map<String, Integer> map = this.hyperlinkIds;
        if (map != null) {
            map.clear();
            this.hyperlinkIds = null;
        }
    }

    /**
     * Starts a fresh map on each call, then registers the target URI of each hyperlink
     * relationship once. The lookup returns -1 for an id not yet stored, so a repeated id is
     * skipped. Hashtable rejects null keys, so a relationship with a null id throws here.
     */
    public void loadHyperlinks(DrawContext dc, PackagePart slidePart) throws Exception {
        this.hyperlinkIds = new Hashtable<>();
        for (Relationship rel : slidePart.getRelationshipsByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink")) {
            String id = rel.getId();
            if (indexOfHyperlink(id) < 0) {
                Integer hyperlinkId = dc.getControl().getHyperlinkManager().addHyperlink(rel.getTargetUri().toString(), 1);
                this.hyperlinkIds.put(id, hyperlinkId);
            }
        }
    }

    /**
     * Returns -1 when nothing is loaded, when the map is empty, or when relId has no entry;
     * otherwise it returns the stored manager id.
     */
    public int indexOfHyperlink(String relId) {
        Integer hyperlinkId;
        Map<String, Integer> map = this.hyperlinkIds;
        if (map == null || map.size() <= 0 || (hyperlinkId = this.hyperlinkIds.get(relId)) == null) {
            return -1;
        }
        return hyperlinkId.intValue();
    }
}
