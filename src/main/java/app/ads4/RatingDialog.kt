/*
 * Shows a five-star rating dialog: it inflates the rating layout, plays a staggered entrance
 * animation over the stars and their glow views, and reports the chosen rating through an optional
 * callback. onCreate looks up the views, hides the stars at zero alpha and registers this dialog
 * as the click listener for the stars, confirm and close, then starts animateStars. A star tap
 * goes through onClick to selectStar, which marks the stars, sets the rating and label, dismisses
 * and calls back. Confirm reports the current rating and shows a toast for ratings 1 to 3. The
 * star fields are lateinit, so selectStar must not run before onCreate.
 */
package app.ads4

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.garnelia.pdfviewer.common.R
import app.docs.ext.isNightMode

class RatingDialog(context: Context) : CenteredDialog(context), View.OnClickListener {
    /**
     * Stays 0 until a recognised star is tapped, after which selectStar sets it to 1..5; confirm
     * reports it even when it is still 0.
     */
    var rating = 0
    /**
     * When null, results are dropped, because every call goes through a safe call.
     */
    private var callback: RatingCallback? = null
    /**
     * Assigned only in onCreate; reading this or a star field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var starContent: AppCompatTextView
    lateinit var star1: AppCompatImageView
    lateinit var star2: AppCompatImageView
    lateinit var star3: AppCompatImageView
    lateinit var star4: AppCompatImageView
    lateinit var star5: AppCompatImageView

    interface RatingCallback {
        fun onRatingSelected(rating: Int)
    }

    fun setRatingCallback(callback: RatingCallback) {
        this.callback = callback
    }

    /**
     * Chains a tilt from 0 to -45 degrees (250 ms), spinCount swings of -45 to 45 to -45 (500 ms
     * each leg), and a 250 ms return to 0. With spinCount 1 that is 250+1000+250 = 1500 ms; with 0
     * only the tilt and return run, 500 ms.
     */
    fun spinView(view: View, spinCount: Int = 1) {
        val animatorSet = AnimatorSet()
        val animators = mutableListOf<ObjectAnimator>()

        // Initial tilt
        animators.add(ObjectAnimator.ofFloat(view, "rotation", 0f, -45f).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
        })

        // Swing back and forth
        repeat(spinCount) {
            animators.add(ObjectAnimator.ofFloat(view, "rotation", -45f, 45f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            })
            animators.add(ObjectAnimator.ofFloat(view, "rotation", 45f, -45f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            })
        }

        // Final return
        animators.add(ObjectAnimator.ofFloat(view, "rotation", -45f, 0f).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
        })

        // Each animator starts at the angle the previous one ended on, so sequential playback has
        // no visible jump.
        animatorSet.playSequentially(*animators.toTypedArray())
        animatorSet.start()
    }

    /**
     * Runs one animator set per star, playing its scale and alpha together with those of the glow
     * at the same index, so glowEffects needs at least as many entries as stars or the index
     * lookup throws.
     */
    fun animateStars(
        stars: List<AppCompatImageView>,
        glowEffects: List<View>,
        duration: Long = 800
    ) {
        // Start offset grows by duration / stars.size per star: with 800 ms and 5 stars the sets
        // start at 0, 160, 320, 480 and 640 ms, so the last one ends at 1440 ms.
        var delay = 0L
        stars.forEachIndexed { index, star ->
            // Star animation
            val scaleX =
                ObjectAnimator.ofFloat(star, View.SCALE_X, 0f, 1.5f, 1.2f, 1f)
            val scaleY =
                ObjectAnimator.ofFloat(star, View.SCALE_Y, 0f, 1.5f, 1.2f, 1f)
            // Ending at 1 makes the star visible again after onCreate set its alpha to 0.
            val alpha = ObjectAnimator.ofFloat(star, View.ALPHA, 0f, 0.3f, 0.8f, 1f)

            // Glow animation
            val glow = glowEffects[index]
            val glowScaleX =
                ObjectAnimator.ofFloat(glow, View.SCALE_X, 0f, 0.6f, 0.8f)
            val glowScaleY =
                ObjectAnimator.ofFloat(glow, View.SCALE_Y, 0f, 0.6f, 0.8f)
            // Glow fades in and back out to 0, so it is invisible once the set ends.
            val glowAlpha = ObjectAnimator.ofFloat(glow, View.ALPHA, 0f, 0.8f, 0f)

            AnimatorSet().apply {
                setDuration(duration)
                interpolator = AccelerateDecelerateInterpolator()
                playTogether(scaleX, scaleY, alpha, glowScaleX, glowScaleY, glowAlpha)
                startDelay = delay

                addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) {
                        star.setImageResource(R.drawable.ic_star_center)
                    }

                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        star.setImageResource(R.drawable.ic_star_fill_color)

                        // Check if this is the last star
                        star.postDelayed({
                            if (index == stars.size - 1) {
                                stars.forEach { star ->
                                    star.setImageResource(R.drawable.ic_star_nofill_color)
                                }
                                spinView(star, 1)
                            }

                        }, 250)
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {}
                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                })

                start()
            }

            // Long division, so remainders are dropped; an empty list never reaches it because the
            // loop body does not run.
            delay += duration / stars.size
        }
    }

    /**
     * Selection is cumulative: star1 is always selected, and star n is selected when the tapped id
     * is star n or a higher one, so star_3 selects stars 1 to 3. An id matching no star leaves
     * rating and label unchanged.
     */
    fun selectStar(starId: Int) {
        star1.isSelected = true
        star2.isSelected = starId == R.id.star_2 || starId == R.id.star_3 || starId == R.id.star_4 || starId == R.id.star_5
        star3.isSelected = starId == R.id.star_3 || starId == R.id.star_4 || starId == R.id.star_5
        star4.isSelected = starId == R.id.star_4 || starId == R.id.star_5
        star5.isSelected = starId == R.id.star_5

        if (starId == R.id.star_1) {
            rating = 1
            starContent.setText(R.string.bad)
        }
        if (starId == R.id.star_2) {
            rating = 2
            starContent.setText(R.string.not_good)
        }
        if (starId == R.id.star_3) {
            rating = 3
            starContent.setText(R.string.good)
        }
        if (starId == R.id.star_4) {
            rating = 4
            starContent.setText(R.string.excellent)
        }
        if (starId == R.id.star_5) {
            rating = 5
            starContent.setText(R.string.great)
        }

        // Both branches dismiss before calling back; they differ only in the toast shown for
        // ratings below 4, which includes 0 when no star has been matched.
        if (rating >= 4) {
            dismiss()
            callback?.onRatingSelected(rating)
        } else {
            dismiss()
            Toast.makeText(context, R.string.feedback_welcome, Toast.LENGTH_SHORT).show()
            callback?.onRatingSelected(rating)
        }
    }

    /**
     * Close dismisses without calling back. Confirm with a rating above 3 or of 0 dismisses and
     * reports at once; a rating of 1 to 3 shows the toast first and then falls through to the same
     * dismiss and report. Any other id is treated as a star.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.close) {
            dismiss()
        } else if (view.id == R.id.confirm) {
            if (rating > 3) {
                dismiss()
                callback?.onRatingSelected(rating)
                return
            } else if (rating == 0) {
                dismiss()
                callback?.onRatingSelected(rating)
                return
            } else {
                Toast.makeText(context, R.string.feedback_welcome, Toast.LENGTH_SHORT).show()
            }

            dismiss()
            callback?.onRatingSelected(rating)
        } else {
            selectStar(view.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null)
        setContentView(view)

        // The content view is attached before the superclass onCreate runs.
        super.onCreate(savedInstanceState)

        val root = findViewById<ConstraintLayout>(R.id.root)

        root.background = if (isNightMode(context)) {
            context.getDrawable(R.drawable.toast_bg)
        } else {
            context.getDrawable(R.drawable.dialog_bg)
        }

        val stars = mutableListOf<AppCompatImageView>()
        val glowEffects = mutableListOf<View>()

        starContent = findViewById(R.id.content)

        star1 = findViewById(R.id.star_1)
        star1.setOnClickListener(this)
        star1.setAlpha(0F)

        star2 = findViewById(R.id.star_2)
        star2.setOnClickListener(this)
        star2.setAlpha(0F)

        star3 = findViewById(R.id.star_3)
        star3.setOnClickListener(this)
        star3.setAlpha(0F)

        star4 = findViewById(R.id.star_4)
        star4.setOnClickListener(this)
        star4.setAlpha(0F)

        star5 = findViewById(R.id.star_5)
        star5.setOnClickListener(this)
        star5.setAlpha(0F)

        findViewById<MaterialButton>(R.id.confirm).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.close).setOnClickListener(this)

        // The order here must match glowEffects, since animateStars pairs them by index and treats
        // index 4, star5, as the last star to spin.
        stars.add(star1)
        stars.add(star2)
        stars.add(star3)
        stars.add(star4)
        stars.add(star5)

        glowEffects.add(findViewById<View>(R.id.star_circle_1))
        glowEffects.add(findViewById<View>(R.id.star_circle_2))
        glowEffects.add(findViewById<View>(R.id.star_circle_3))
        glowEffects.add(findViewById<View>(R.id.star_circle_4))
        glowEffects.add(findViewById<View>(R.id.star_circle_5))

        animateStars(stars, glowEffects)
    }
}
