// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.NativeDevice;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.RectI;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws pages into an android.graphics.Bitmap: PDFBox renders into a java.awt image of the
 * bitmap's size, whose pixels are then copied across. xOrigin/yOrigin is the device pixel that
 * lands at the bitmap's top left.
 */
public final class AndroidDrawDevice extends NativeDevice {
    private final Bitmap bitmap;
    private final int xOrigin;
    private final int yOrigin;

    public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin) {
        this.bitmap = bitmap;
        this.xOrigin = xOrigin;
        this.yOrigin = yOrigin;
    }

    public void draw(Page page, Matrix ctm) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setBackground(Color.WHITE);
            graphics.setColor(Color.WHITE);
            graphics.fillRect(0, 0, width, height);
            graphics.translate(ctm.e - xOrigin, ctm.f - yOrigin);
            page.render(graphics, ctm.a, ctm.d);
        } finally {
            graphics.dispose();
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public static Matrix fitPageWidth(Page page, int width) {
        Rect bounds = page.getBounds();
        float scale = width / (bounds.x1 - bounds.x0);
        return new Matrix(scale, scale);
    }

    public static Bitmap drawPage(Page page, Matrix ctm) {
        RectI box = new RectI(page.getBounds().transform(ctm));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, box.x1 - box.x0), Math.max(1, box.y1 - box.y0), Bitmap.Config.ARGB_8888);
        new AndroidDrawDevice(bitmap, box.x0, box.y0).draw(page, ctm);
        return bitmap;
    }
}
