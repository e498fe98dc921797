// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

public class Rect {
    public float x0, y0, x1, y1;

    public Rect() {
    }

    public Rect(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    /** Transforms this rectangle in place and returns it. */
    public Rect transform(Matrix m) {
        float[] xs = {x0, x1, x0, x1};
        float[] ys = {y0, y0, y1, y1};
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            float x = xs[i] * m.a + ys[i] * m.c + m.e;
            float y = xs[i] * m.b + ys[i] * m.d + m.f;
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
        }
        x0 = minX;
        y0 = minY;
        x1 = maxX;
        y1 = maxY;
        return this;
    }

    public boolean contains(Rect r) {
        return r.x0 >= x0 && r.x1 <= x1 && r.y0 >= y0 && r.y1 <= y1;
    }

    @Override
    public String toString() {
        return "[" + x0 + " " + y0 + " " + x1 + " " + y1 + "]";
    }
}
