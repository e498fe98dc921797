/*
 * Finds positions whose extracted text contains a query, walking a layer's lines and their
 * position indexes. find stores the layer and query and runs a wrap-around forward scan; findNext
 * and findPrevious then step forward or backward from the last match held in position, without
 * wrapping. All three compare with a case-sensitive String.contains on the text TextExtractor
 * returns for each position.
 */
package viewport;

import app.tiles.TextLine;
import app.tiles.TextPosition;
import app.tiles.TileLayer;
import text.TextExtractor;

public class TextSearch {
    public TileLayer layout;
    public String query;
    /**
     * Last match and the cursor for findNext and findPrevious; a failed find leaves here the last
     * position it looked at, possibly null, or the earlier value if it looked at none.
     */
    public TextPosition position;

    public void clear() {
        this.layout = null;
        this.query = null;
        this.position = null;
    }

    /**
     * Scans backward from just before the current position down to the layer's min index; earlier
     * lines start at their last index and run down to index 0, skipping null positions.
     */
    public TextPosition findPrevious() {
        if (this.position == null || this.query == null || this.layout == null) {
            return null;
        }
        for (int i = this.position.getLineIndex(); i >= this.layout.getMinIndex(); i--) {
            TextLine line = this.layout.getColumn(i);
            if (line != null) {
                int k = i == this.position.getLineIndex() ? this.position.getIndex() - 1 : line.getLastIndex();
                while (k >= 0) {
                    TextPosition tp = line.getPosition(k);
                    if (tp != null) {
                        String text = TextExtractor.getInstance().getText(this.layout.getProfile(), tp);
                        if (text != null && text.contains(this.query)) {
                            this.position = tp;
                            return tp;
                        }
                    }
                    k--;
                }
            }
        }
        return null;
    }

    /**
     * A null argument returns null without changing stored state; an empty query is stored but
     * returns null.
     */
    public TextPosition find(TileLayer layout, String query) {
        if (query == null || layout == null) {
            return null;
        }
        this.layout = layout;
        this.query = query;
        if (query.length() <= 0) {
            return null;
        }
        String text;
        int i;
        TextLine line;
        // The first pass starts on line getMaxCol at index getMaxRow and runs to the last line;
        // the second wraps from the first line up to and including line getMaxCol, so that line is
        // scanned again from its first index.
        for (i = layout.getMaxCol(); i <= layout.getMaxIndex(); i++) {
            line = layout.getColumn(i);
            if (line != null) {
                int k = i == layout.getMaxCol() ? layout.getMaxRow() : line.getFirstIndex();
                while (k <= line.getLastIndex()) {
                    this.position = line.getPosition(k);
                    if (this.position != null) {
                        text = TextExtractor.getInstance().getText(layout.getProfile(), this.position);
                        if (text != null && text.contains(query)) {
                            return this.position;
                        }
                    }
                    k++;
                }
            }
        }
        for (i = layout.getMinIndex(); i <= layout.getMaxCol(); i++) {
            line = layout.getColumn(i);
            if (line != null) {
                int k = line.getFirstIndex();
                while (k <= line.getLastIndex()) {
                    this.position = line.getPosition(k);
                    if (this.position != null) {
                        text = TextExtractor.getInstance().getText(layout.getProfile(), this.position);
                        if (text != null && text.contains(query)) {
                            return this.position;
                        }
                    }
                    k++;
                }
            }
        }
        return null;
    }

    public TextPosition findNext() {
        if (this.position == null || this.query == null || this.layout == null) {
            return null;
        }
        for (int i = this.position.getLineIndex(); i <= this.layout.getMaxIndex(); i++) {
            TextLine line = this.layout.getColumn(i);
            if (line != null) {
                int k;
                boolean next = false;
                if (i == this.position.getLineIndex()) {
                    k = this.position.getIndex();
                    next = true;
                }
                else {
                    k = line.getFirstIndex();
                }
                while (true) {
                    if (next) {
                        next = false;
                        k++;
                    }
                    else {
                        if (k > line.getLastIndex()) {
                            break;
                        }
                        TextPosition tp = line.getPosition(k);
                        if (tp == null) {
                            next = true;
                        }
                        else {
                            String text = TextExtractor.getInstance().getText(this.layout.getProfile(), tp);
                            if (text != null && text.contains(this.query)) {
                                this.position = tp;
                                return tp;
                            }
                            next = true;
                        }
                    }
                }
            }
        }
        return null;
    }
}
