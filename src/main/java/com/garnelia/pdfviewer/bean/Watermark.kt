package com.garnelia.pdfviewer.bean

import com.itextpdf.text.Font
import com.itextpdf.text.BaseColor as RgbColor

/**
 * Every field is mutable, so one instance can be edited in place.
 */
data class Watermark(
   var mWatermarkText : String,
   var mRotationAngle : Float,
   var mTextColor : RgbColor,
   var mTextSize : Float,
   var mFontFamily : Font.FontFamily,
   var mFontStyle : Int,
   var x : Float,
   var y : Float
) {
   /** True to stamp every page, false for the one page chosen. */
   var isRepeatAllPages : Boolean = false
}
