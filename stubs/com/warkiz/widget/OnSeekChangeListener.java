// Small replacement for com.github.warkiz.widget:indicatorseekbar (OnSeekChangeListener), written
// from the app's calls in PhotoEditActivity.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /** Every change of position, by the user or by code. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
