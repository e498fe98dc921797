// Small replacement for indicatorseekbar's SeekParams under the name seekbar.SeekChangeParams that
// MosaicActivity uses, written from its calls.
package seekbar;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.SeekParams;

public class SeekChangeParams extends SeekParams {
    public SeekChangeParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        super(seekBar, progress, fromUser);
    }
}
