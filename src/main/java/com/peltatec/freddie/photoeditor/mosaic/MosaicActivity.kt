/*
 * Full-screen editor that loads the image path from the launching intent into a MosaicView and
 * lets the user switch among grid, blur, eraser and clear tools. The `effect` field is shared
 * state: the tool buttons set it, and the seek bar listener reads it to decide whether the slider
 * sets grid width or path width. Saving must come before reading the output path. That path is
 * returned as the result data with RESULT_OK, and back returns RESULT_CANCELED.
 */
package com.peltatec.freddie.photoeditor.mosaic

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ads4.RatingManager
import app.binding.ActivityMosaicBinding
import com.peltatec.freddie.photoeditor.R
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.warkiz.widget.IndicatorSeekBar
import editor.util.getTintedDrawable
import com.warkiz.widget.OnSeekChangeListener as SeekChangeListener
import com.warkiz.widget.SeekParams as SeekChangeParams

class MosaicActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set to GRID in onCreate and replaced only by the grid and blur buttons, so the eraser and
     * clear tools keep whichever effect was last chosen.
     */
    private lateinit var effect: MosaicView.Effect

    private lateinit var binding: ActivityMosaicBinding

    /**
     * The TAB_* values are passed to updateToolIcons; NONE matches no tab, so every icon shows as
     * unselected.
     */
    companion object {
        const val REQUEST_CODE = 10001
        const val EXTRA_PATH = "path"
        const val NONE = -1
        const val TAB_GRID = 0
        const val TAB_BLUR = 1
        const val TAB_ERASER = 2
        const val TAB_CLEAR = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityMosaicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null if the extra is missing, and it is passed to setSrcPath unchecked.
        val path = intent.getStringExtra(EXTRA_PATH)

        binding.backButton.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)

        binding.mosaicView.setSrcPath(path)
        // A starting width of 5 matches the seek bar progress of 5 set below, so the slider and
        // the view agree before the first drag.
        binding.mosaicView.setGridWidth(5)
        effect = MosaicView.Effect.GRID
        binding.mosaicView.setEffect(effect)

        updateToolIcons(TAB_GRID)

        binding.gridButton.setOnClickListener(this)
        binding.blurButton.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        binding.eraserButton.setOnClickListener(this)

        binding.seekBar.setProgress(5f)
        binding.seekBar.setOnSeekChangeListener(object : SeekChangeListener {

            // Widths are applied only when the drag ends, not while seeking. For example, progress
            // 12 under GRID calls setGridWidth(12), and under BLUR it calls setPathWidth(12).
            // setEffect is then called again with the current effect.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val progress = seekBar.progress
                if (effect === MosaicView.Effect.GRID) {
                    binding.mosaicView.setGridWidth(progress)
                } else {
                    binding.mosaicView.setPathWidth(progress)
                }
                binding.mosaicView.setEffect(effect)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onSeeking(seekParams: SeekChangeParams) {}
        })

        // The banner is removed when RatingManager reports enabled; otherwise a banner ad is
        // loaded into adView.
        if (RatingManager.getInstance(this).isEnabled) {
            binding.adView.visibility = View.GONE
        } else {
            AdHelper.getInstance(this).showBannerAd(
                this,
                com.garnelia.pdfviewer.common.R.string.mosaic_banner,
                binding.adView
            )
        }

    }

    /**
     * Each of the four buttons gets a white tint and isSelected=true only when `id` equals its
     * tab, and unselect_color otherwise. A TAB_* id therefore selects exactly one button, and NONE
     * selects none.
     */
    private fun updateToolIcons(id: Int) {
        //grid_icon
        var wrapped = resources.getTintedDrawable(
            R.drawable.ic_mosaic,
            if (id == TAB_GRID) R.color.white else R.color.unselect_color
        )
        binding.gridButton.setCompoundDrawablesWithIntrinsicBounds(null, wrapped, null, null)
        binding.gridButton.isSelected = id == TAB_GRID

        //blur icon
        wrapped = resources.getTintedDrawable(
            R.drawable.ic_blur,
            if (id == TAB_BLUR) R.color.white else R.color.unselect_color
        )
        binding.blurButton.setCompoundDrawablesWithIntrinsicBounds(null, wrapped, null, null)
        binding.blurButton.isSelected = id == TAB_BLUR

        //eraser_icon
        wrapped = resources.getTintedDrawable(
            R.drawable.ic_eraser,
            if (id == TAB_ERASER) R.color.white else R.color.unselect_color
        )
        binding.eraserButton.setCompoundDrawablesWithIntrinsicBounds(null, wrapped, null, null)
        binding.eraserButton.isSelected = id == TAB_ERASER

        //clear_icon
        wrapped = resources.getTintedDrawable(
            R.drawable.ic_clear,
            if (id == TAB_CLEAR) R.color.white else R.color.unselect_color
        )
        binding.clearButton.setCompoundDrawablesWithIntrinsicBounds(null, wrapped, null, null)
        binding.clearButton.isSelected = id == TAB_CLEAR

    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.grid -> {
                // Grid and blur both turn erasing off and call clear() before switching the
                // effect.
                binding.mosaicView.setErase(false)
                binding.mosaicView.clear()
                effect = MosaicView.Effect.GRID
                binding.mosaicView.setEffect(effect)
                updateToolIcons(TAB_GRID)
            }
            R.id.blur -> {
                binding.mosaicView.setErase(false)
                binding.mosaicView.clear()
                effect = MosaicView.Effect.BLUR
                binding.mosaicView.setEffect(effect)
                // Only blur sets a fixed mosaic color and PATH mode; the grid branch calls neither
                // setter.
                binding.mosaicView.setMosaicColor(Color.parseColor("#4D4D4D"))
                binding.mosaicView.setMode(MosaicView.Mode.PATH)
                updateToolIcons(TAB_BLUR)
            }
            R.id.clear -> {
                // The clear icon is selected, then clear() runs, then every icon is reset to NONE.
                // The effect and erase flag stay unchanged.
                updateToolIcons(TAB_CLEAR)
                binding.mosaicView.clear()
                updateToolIcons(NONE)
            }
            R.id.eraser -> {
                // The effect is left as is, so the slider still sets grid or path width based on
                // the last effect.
                binding.mosaicView.setErase(true)
                updateToolIcons(TAB_ERASER)
            }
            R.id.save_to_picture -> {
                // save() runs first so that getOutPath() can return a path; if it is null, the
                // activity returns early and stays open without a result.
                binding.mosaicView.save()
                val outPath = binding.mosaicView.getOutPath() ?: return
                val intent = Intent()
                val uri = Uri.parse(outPath)
                intent.data = uri
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.back ->{
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
