// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The text of one page with a box for every character, read with PDFTextStripper. Lines are kept in
 * reading order; a selection runs from point a to point b along that order, as in a text editor.
 */
public class StructuredText {

    static final class Char {
        final String text;
        final Rect box;

        Char(String text, Rect box) {
            this.text = text;
            this.box = box;
        }
    }

    static final class Line {
        final List<Char> chars = new ArrayList<>();
        float y0 = Float.MAX_VALUE;
        float y1 = -Float.MAX_VALUE;
        float baseline;

        void add(Char c) {
            chars.add(c);
            y0 = Math.min(y0, c.box.y0);
            y1 = Math.max(y1, c.box.y1);
        }
    }

    final List<Line> lines = new ArrayList<>();

    StructuredText(Page page) {
        synchronized (page.doc) {
            try {
                PDFTextStripper stripper = new PDFTextStripper() {
                    private Line line;

                    @Override
                    protected void writeString(String text, List<TextPosition> positions) {
                        for (TextPosition tp : positions) {
                            float baseline = tp.getYDirAdj();
                            float height = tp.getHeightDir() > 0 ? tp.getHeightDir() : tp.getFontSizeInPt();
                            if (line == null || Math.abs(baseline - line.baseline) > height / 2) {
                                line = new Line();
                                line.baseline = baseline;
                                lines.add(line);
                            }
                            float x0 = tp.getXDirAdj();
                            // This stub estimates each character box from the baseline and glyph
                            // height, with the top a full height above the baseline and the bottom
                            // a quarter height below it. MuPDF instead builds each character's
                            // quad from the font's ascender and descender, so boxes, highlights
                            // and search quads can differ in height.
                            line.add(new Char(tp.getUnicode(), new Rect(x0, baseline - height, x0 + tp.getWidthDirAdj(), baseline + height / 4)));
                        }
                    }

                    @Override
                    protected void writeWordSeparator() {
                        if (line != null && !line.chars.isEmpty()) {
                            Rect last = line.chars.get(line.chars.size() - 1).box;
                            line.chars.add(new Char(" ", new Rect(last.x1, last.y0, last.x1, last.y1)));
                        }
                    }

                    @Override
                    protected void writeLineSeparator() {
                        line = null;
                    }
                };
                stripper.setSortByPosition(true);
                stripper.setStartPage(page.index + 1);
                stripper.setEndPage(page.index + 1);
                stripper.writeText(page.doc.opened(), new StringWriter());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static boolean after(Line line, Char c, Point p) {
        if (line.y0 > p.y) {
            return true;
        }
        return line.y1 >= p.y && (c.box.x0 + c.box.x1) / 2 >= p.x;
    }

    private static boolean before(Line line, Char c, Point p) {
        if (line.y1 < p.y) {
            return true;
        }
        return line.y0 <= p.y && (c.box.x0 + c.box.x1) / 2 <= p.x;
    }

    /** The selected characters, one list per line; b may lie before a. */
    private List<List<Char>> select(Point a, Point b) {
        List<List<Char>> result = selectOrdered(a, b);
        return result.isEmpty() ? selectOrdered(b, a) : result;
    }

    private List<List<Char>> selectOrdered(Point a, Point b) {
        List<List<Char>> result = new ArrayList<>();
        for (Line line : lines) {
            List<Char> picked = new ArrayList<>();
            for (Char c : line.chars) {
                if (after(line, c, a) && before(line, c, b)) {
                    picked.add(c);
                }
            }
            if (!picked.isEmpty()) {
                result.add(picked);
            }
        }
        return result;
    }

    private static Quad quadOf(List<Char> chars) {
        Rect r = new Rect(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (Char c : chars) {
            r.x0 = Math.min(r.x0, c.box.x0);
            r.y0 = Math.min(r.y0, c.box.y0);
            r.x1 = Math.max(r.x1, c.box.x1);
            r.y1 = Math.max(r.y1, c.box.y1);
        }
        return new Quad(r);
    }

    public String copy(Point a, Point b) {
        StringBuilder text = new StringBuilder();
        for (List<Char> line : select(a, b)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            for (Char c : line) {
                text.append(c.text);
            }
        }
        return text.toString();
    }

    public Quad[] highlight(Point a, Point b) {
        List<Quad> quads = new ArrayList<>();
        for (List<Char> line : select(a, b)) {
            quads.add(quadOf(line));
        }
        return quads.toArray(new Quad[0]);
    }

    Quad[] search(String needle) {
        List<Quad> quads = new ArrayList<>();
        if (needle == null || needle.isEmpty()) {
            return new Quad[0];
        }
        // The page text with lines joined by a space; owner maps each text index to its character.
        StringBuilder text = new StringBuilder();
        List<Char> owner = new ArrayList<>();
        List<Line> ownerLine = new ArrayList<>();
        for (Line line : lines) {
            if (text.length() > 0) {
                text.append(' ');
                owner.add(null);
                ownerLine.add(null);
            }
            for (Char c : line.chars) {
                for (int i = 0; i < c.text.length(); i++) {
                    owner.add(c);
                    ownerLine.add(line);
                }
                text.append(c.text);
            }
        }
        String haystack = text.toString();
        int n = needle.length();
        for (int start = 0; start + n <= haystack.length(); start++) {
            if (!haystack.regionMatches(true, start, needle, 0, n)) {
                continue;
            }
            Line current = null;
            List<Char> run = new ArrayList<>();
            for (int i = start; i < start + n; i++) {
                Char c = owner.get(i);
                if (c == null) {
                    continue;
                }
                if (ownerLine.get(i) != current && !run.isEmpty()) {
                    quads.add(quadOf(run));
                    run = new ArrayList<>();
                }
                current = ownerLine.get(i);
                if (run.isEmpty() || run.get(run.size() - 1) != c) {
                    run.add(c);
                }
            }
            if (!run.isEmpty()) {
                quads.add(quadOf(run));
            }
            start += n - 1;
        }
        return quads.toArray(new Quad[0]);
    }
}
