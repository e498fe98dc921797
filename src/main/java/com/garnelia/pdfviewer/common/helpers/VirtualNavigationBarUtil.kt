/*
 * Android helpers that detect, hide, show and color the navigation bar of a given Window.
 * Detection compares the display's full size with the size available to the app. Hiding and
 * showing replace the decor view's system UI flags outright.
 */
package com.garnelia.pdfviewer.common.helpers

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager

object VirtualNavigationBarUtil {
    fun hasVirtualNavigationBar(window: Window): Boolean {
        val windowManager = window.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        display.getRealMetrics(realDisplayMetrics)

        val realHeight = realDisplayMetrics.heightPixels
        val realWidth = realDisplayMetrics.widthPixels

        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)

        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels

        // Either axis counts, because a bar can sit at the side in landscape; for example, a real
        // height of 2400 against 2280 usable gives true.
        return (realHeight > displayHeight) || (realWidth > displayWidth)
    }

    fun hideVirtualNavigationBar(window: Window) {
        val decorView = window.decorView
        // With sticky immersive mode, a swipe shows the bars briefly and they hide again; any
        // other flags set earlier are replaced.
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) // Hide navigation and status bars
        decorView.systemUiVisibility = uiOptions
    }

    fun showVirtualNavigationBar(window: Window) {
        val decorView = window.decorView
        // This value clears every flag, so the status bar hidden by hideVirtualNavigationBar comes
        // back as well.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE // Show navigation bar
    }

    fun setNavigationBarColor(window: Window, color: Int) {
        // The color is an ARGB int.
        window.navigationBarColor = color
    }
}
