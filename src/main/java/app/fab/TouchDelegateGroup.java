package app.fab;

import Annotations.NonNull;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

/**
 * A {@link TouchDelegate} used to hold multiple delegates and dispatch touch events to them.
 * When a delegate accepts a {@link MotionEvent#ACTION_DOWN}, dispatch of just that
 * event and the following events in the stream are sent only to that delegate. The others don't
 * receive them.
 */
public class TouchDelegateGroup extends TouchDelegate {
  /**
   * The group's own bounds go unused; each delegate tests its own area.
   */
  public static final Rect EMPTY_RECT = new Rect();
  public final ArrayList<TouchDelegate> delegates = new ArrayList<TouchDelegate>();

  /**
   * The delegate that accepted the {@link MotionEvent#ACTION_DOWN} event which triggered
   * a gesture stream. All subsequent touch events for the entire gesture are dispatched to it.
   */
  public TouchDelegate activeDelegate;
  /**
   * False by default, so every touch is ignored until setEnabled(true).
   */
  public boolean enabled;

  public TouchDelegateGroup(View fb) {
    super(EMPTY_RECT, fb);
  }

  public void addDelegate(@NonNull TouchDelegate delegate) {
    delegates.add(delegate);
  }

  public void clearDelegates() {
    delegates.clear();
    activeDelegate = null;
  }

  /**
   * Clearing activeDelegate here drops the rest of an in-progress gesture.
   */
  public void removeDelegate(TouchDelegate delegate) {
    delegates.remove(delegate);
    if (activeDelegate == delegate) {
      activeDelegate = null;
    }
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    if (!enabled) {
      return false;
    }
    TouchDelegate delegate;

    // getAction() is unmasked, so secondary-pointer actions fall to default and are dropped.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Offer the gesture to each delegate until one accepts it
        delegate = null;

        // The first delegate in insertion order that accepts wins, so addDelegate order sets
        // priority.
        for (int i = 0; i < delegates.size(); ++i) {
          TouchDelegate currentDelegate = delegates.get(i);
          if (currentDelegate.onTouchEvent(event)) {
            delegate = currentDelegate;
            break;
          }
        }

        if (delegate != null) {
          activeDelegate = delegate;
          return true;
        } else {
          return false;
        }
      // CANCEL and UP end the gesture: the owner still gets this event, then ownership clears.
      case MotionEvent.ACTION_CANCEL:
        delegate = activeDelegate;
        activeDelegate = null;
        break;

      case MotionEvent.ACTION_UP:
        delegate = activeDelegate;
        activeDelegate = null;
        break;

      case MotionEvent.ACTION_MOVE:
        delegate = activeDelegate;
        break;

      default:
        delegate = null;
        break;
    }

    // False when no delegate owns the gesture or the owner declines.
    if (delegate != null && delegate.onTouchEvent(event)) {
      return true;
    }

    return false;
  }
}
