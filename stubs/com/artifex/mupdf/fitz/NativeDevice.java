// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

public abstract class NativeDevice extends Device {
}
