// Small replacement for indicatorseekbar's OnSeekChangeListener under the name
// seekbar.SeekChangeListener that MosaicActivity uses, written from its calls; passed to
// com.warkiz.widget.IndicatorSeekBar.setOnSeekChangeListener.
package seekbar;

import com.warkiz.widget.IndicatorSeekBar;

public interface SeekChangeListener {
    void onSeeking(SeekChangeParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
