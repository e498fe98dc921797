// Stand-in for the office document engine (readercontrol), not the engine itself: whatever draws the
// open document hands out its view.
package readercontrol;

import android.view.View;

public interface DrawContext {

    View getView();
}
