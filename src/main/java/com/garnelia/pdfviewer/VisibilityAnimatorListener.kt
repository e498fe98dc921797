/*
 * Animator listener that shows or hides the activity's action bar around an animation, depending
 * on hide.
 */
package com.garnelia.pdfviewer

import android.animation.Animator
import android.view.View

internal class VisibilityAnimatorListener(private val hide: Boolean, private val activity: PDFViewActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // When hiding, the bar becomes GONE only here, so it stays on screen while it animates
        // out.
        activity.binding.actionbar.visibility = if (hide) View.GONE else View.VISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        // When showing, the bar is made visible at the start so the whole animation can be seen.
        if (!hide) {
            activity.binding.actionbar.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
