/*
 * Writes the index of the clicked dialog item into a shared AtomicInteger, so code holding the
 * same instance can read the latest choice.
 */
package app.ads3;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;

    public ChoiceClickListener(AtomicInteger atomicInteger) {
        this.selection = atomicInteger;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each click overwrites the earlier value.
        this.selection.set(which);
    }
}
