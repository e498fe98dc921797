/*
 * Screen that shows the scanner layout and makes sure the CAMERA permission is held. onCreate
 * applies the stored theme mode, sets the view binding as content and, if the permission is
 * missing, requests it with code 10002. onRequestPermissionsResult closes the screen when that
 * request comes back denied.
 */
package com.garnelia.pdfviewer

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import com.garnelia.pdfviewer.common.base.BaseActivity
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.app.ActivityCompat as PermissionRequester
import app.ui.binding.ActivityScannerBinding
import app.docs.ext.ThemeManager

/**
 * 扫描器页面；当前只请求 CAMERA 权限。
 */
class ScannerActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ActivityScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyStoredThemeMode(this)
        binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (ColorResolver.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // This request code must match the one checked in onRequestPermissionsResult, or a
            // denial would not close the screen.
            PermissionRequester.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                10002
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 请求被中断时结果数组为空，按未授权处理
        if (requestCode == 10002 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // A grant, or a result for any other request code, leaves the screen open.
            finish()
        }
    }

}
