// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

public class Matrix {
    public float a, b, c, d, e, f;

    public Matrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public Matrix(float sx, float sy) {
        this(sx, 0, 0, sy, 0, 0);
    }

    /** Scales first, then applies this matrix. */
    public Matrix scale(float sx, float sy) {
        a *= sx;
        b *= sx;
        c *= sy;
        d *= sy;
        return this;
    }
}
