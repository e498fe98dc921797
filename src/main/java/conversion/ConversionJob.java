/*
 * Plain mutable holder with no validation: each setter stores its argument as given, several
 * setters are aliases that forward to another, and getters hand back the stored references, so a
 * list passed to setImagePaths is shared by the job and the caller.
 */
package conversion;

import com.garnelia.pdfviewer.bean.Watermark;

import java.util.ArrayList;

/**
 * Settings of one PDF export (images to PDF, merge, compress): filled in by the option dialogs
 * and read by PdfExporter and MergePdfTask.
 */
public class ConversionJob {
    private ArrayList<String> imagePaths;
    private String fileName;
    private String pageSize;
    private String scaleType;
    private String pageNumberStyle;
    private String fontFamily;
    private String outputType;
    /**
     * Defaults to opaque white in ARGB, with the alpha byte and every colour channel at 0xFF; the
     * other int fields start at 0.
     */
    private int pageColor = 0xFFFFFFFF;
    private int borderWidth;
    private int rotation;
    private int marginTop;
    private int marginBottom;
    private int marginRight;
    private int marginLeft;
    // Image quality 0..100 as text.
    private String compression;
    private boolean grayScale;
    private boolean passwordProtected;
    private String password;
    private String masterPassword;
    private Watermark metadata;

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * Same as setImagePaths; both names write the one imagePaths field.
     */
    public void setImages(ArrayList<String> images) {
        setImagePaths(images);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getScaleType() {
        return scaleType;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public String getPageNumberStyle() {
        return pageNumberStyle;
    }

    public void setPageNumberStyle(String pageNumberStyle) {
        this.pageNumberStyle = pageNumberStyle;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public int getPageColor() {
        return pageColor;
    }

    public void setPageColor(int pageColor) {
        this.pageColor = pageColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Margins in points, in the order the margin dialogs read them.
     */
    public void setMargins(int top, int bottom, int right, int left) {
        // Stored by position, so a caller that passes left before right swaps the horizontal
        // margins.
        marginTop = top;
        marginBottom = bottom;
        marginRight = right;
        marginLeft = left;
    }

    /**
     * Widened to float on return, so setMargins(36, 36, 18, 18) gives 36.0f here and 18.0f from
     * getMarginRight.
     */
    public float getMarginTop() {
        return marginTop;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    /**
     * Returned as the stored text, null until setCompression is called; no parsing or range check
     * happens here.
     */
    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public boolean isGrayScale() {
        return grayScale;
    }

    public void setGrayScale(boolean grayScale) {
        this.grayScale = grayScale;
    }

    public void setCompressed(boolean compressed) {
        setGrayScale(compressed);
    }

    public boolean isPasswordProtected() {
        return passwordProtected;
    }

    public void setPasswordEnabled(boolean enabled) {
        passwordProtected = enabled;
    }

    /**
     * Alias of setPasswordEnabled: either call sets the flag that isPasswordProtected reports.
     */
    public void setEncrypted(boolean encrypted) {
        setPasswordEnabled(encrypted);
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stored and returned as the given string; setting it does not turn on passwordProtected,
     * which only setPasswordEnabled or setEncrypted change.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getMasterPassword() {
        return masterPassword;
    }

    public void setMasterPassword(String masterPassword) {
        this.masterPassword = masterPassword;
    }

    /**
     * True exactly when metadata is non-null; getMetadata returns null otherwise.
     */
    public boolean getHasMetadata() {
        return metadata != null;
    }

    public Watermark getMetadata() {
        return metadata;
    }
}
