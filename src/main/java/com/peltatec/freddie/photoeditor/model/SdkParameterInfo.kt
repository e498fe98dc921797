/*
 * Serializable settings for an image picker and previewer, with defaults of multi-select, up to 9
 * images and the camera button shown. The companion holds shared request codes, the intent extra
 * key and a static bitmap list.
 */
package com.peltatec.freddie.photoeditor.model

import android.graphics.Bitmap
import java.io.Serializable

class SdkParameterInfo: Serializable {
    var mPosition: Int = 0//当前点击的图片的位置
    var mSingleMode: Boolean = false//true：单选模式，false：多选模式(默认)
    var mCroperImage: Boolean = false
    var mShowDeleteButton: Boolean = true//是否显示删除按钮
    var imageList: List<String> =
        ArrayList()//图片列表
    var mMaxImage: Int = 9//最大图片选择数
    var mFilterImage: Boolean = false
    var mShowCamera: Boolean = true//是否显示相机按钮(默认显示)
    var mReturnType: Int = 0
    var isNetPath: Boolean = false//图片路径是否为网络图片

    companion object {
        const val TAKE_PICTURE_FROM_CAMERA = 100
        const val TAKE_PICTURE_FROM_GALLERY = 200
        const val TAKE_PICTURE_PREVIEW = 300

        const val EXTRA_PARAMETER = "extra_sdk_parameter"

        /**
         * This list lives in the companion, so it is shared by every instance and is not written
         * when an instance is serialized.
         */
        var bitmapList: List<Bitmap> = ArrayList()
    }
}
