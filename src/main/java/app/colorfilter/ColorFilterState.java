/*
 * Nullable holder for one color-filter configuration: contrast, saturation, hue, scale, slot,
 * offset, an enabled flag and two rectangles, each with a getter and setter. The float, boolean
 * and int setters box their argument, so a field set through them is non-null until reset() or
 * direct field access clears it. Callers must null-check every getter result.
 */
package app.colorfilter;

public class ColorFilterState {
    public Boolean enabled;
    public Integer slot;
    public Integer offset;
    public Float contrast;
    public Float saturation;
    public Float hue;
    public Float scale;
    public FloatRect rect;
    public MutableFloatRect mutableRect;

    public Integer getOffset() {
        return offset;
    }

    /**
     * Nulls every field except offset and mutableRect, which keep their values across a reset.
     */
    public void reset() {
        rect = null;
        enabled = null;
        contrast = null;
        saturation = null;
        hue = null;
        scale = null;
        slot = null;
    }

    public Integer getSlot() {
        return slot;
    }

    public Float getContrast() {
        return contrast;
    }

    public Float getSaturation() {
        return saturation;
    }

    public FloatRect getRect() {
        return rect;
    }

    public Float getScale() {
        return scale;
    }

    public MutableFloatRect getMutableRect() {
        return mutableRect;
    }

    public Float getHue() {
        return hue;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Unlike the other setters this one takes a boxed Integer, so passing null clears the slot.
     */
    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRect(FloatRect rect) {
        this.rect = rect;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    public void setMutableRect(MutableFloatRect mutableRect) {
        this.mutableRect = mutableRect;
    }

    /**
     * Boxes the int, so getOffset() returns non-null from here on, since reset() does not touch
     * offset.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }


}
