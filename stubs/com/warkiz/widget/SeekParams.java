// Small replacement for com.github.warkiz.widget:indicatorseekbar (SeekParams), written from the
// app's calls: PhotoEditActivity reads progress in onSeeking.
package com.warkiz.widget;

/** One change of an IndicatorSeekBar, handed to OnSeekChangeListener.onSeeking. */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    /** The new position. */
    public final int progress;
    /** True when the user dragged the bar, false when code set the position. */
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
