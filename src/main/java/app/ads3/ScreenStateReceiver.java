/*
 * Tracks whether the user is present: USER_PRESENT sets the owner's flag to true, SCREEN_OFF sets
 * it to false, and every other action is ignored.
 */
package app.ads3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final AdWebHelper owner;

    /**
     * The token is accepted but not stored.
     */
    public ScreenStateReceiver(AdWebHelper adWebHelper, OwnerToken ownerToken) {
        this.owner = adWebHelper;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The constant goes first, so a null action simply matches neither branch.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            AdWebHelper.setUserPresent(this.owner, true);
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            AdWebHelper.setUserPresent(this.owner, false);
        }
    }
}
