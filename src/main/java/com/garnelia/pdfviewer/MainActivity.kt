/*
 * MainActivity hosts the app's toolbar and bottom navigation around a Navigation-component host
 * fragment and sends menu actions to ContainerActivity with an "action" extra. onCreate sets the
 * theme, binds the layout, wires the navigation controller, fetches remote config, records the
 * open time and schedules a notification worker when it is not active. On first creation it opens
 * the file named in the "target_path" extra, or shows a full-screen ad when there is none. Later
 * callbacks show a pending warning dialog, start ReaderService, and reload MainFragment after a
 * granted permission.
 */
package com.garnelia.pdfviewer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.notification.NotificationWorker
import com.garnelia.pdfviewer.service.ReaderService
import com.garnelia.pdfviewer.ui.home.MainFragment
import com.garnelia.pdfviewer.R
import app.ui.binding.Main2Binding
import app.docs.ext.AdPreferences
import app.docs.ext.ThemeManager
import app.ads4.AdConfigManager
import ads.StoreOpener
import app.pdf.DialogUtils
import store.ReaderStore
import app.prefs.AppSettings
import app.ext.openFile
import app.ext.openPremium
import utils.setupToolbarInsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    /**
     * Guards onResume so ReaderService is started once per activity instance; the flag is not
     * saved, so a recreated activity starts the service again.
     */
    private var serviceStarted = false
    private lateinit var mNavController: NavController
    private lateinit var binding: Main2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is inflated below, and on every onCreate, including recreations.
        ThemeManager.applyStoredThemeMode(this)
        ReaderStore.getDefault().clear()

        binding = Main2Binding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        val mainToolbar = binding.toolbar
        setSupportActionBar(mainToolbar)

        val navView = binding.navView
        binding.toolbar.setupToolbarInsets()
        // Must follow setContentView, because the nav host fragment is looked up by id inside the
        // inflated layout.
        mNavController = Navigation.findNavController(
            this,
            R.id.nav_host_fragment_activity_main2
        )
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications
        )
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setTitle(R.string.app_name)
        }
        // The three destinations passed to the builder are treated as top level, so the toolbar
        // shows no up arrow on them.
        NavigationUI.setupActionBarWithNavController(
            this, mNavController,
            appBarConfiguration
        )
        NavigationUI.setupWithNavController(navView, mNavController)
        // Set after setupWithNavController, so it replaces that call's item listener. A checked
        // item is ignored. If the destination is already on the back stack, it is popped back to
        // and kept. For example, tapping home while on dashboard pops to the existing home entry
        // instead of stacking a new one. Only otherwise does normal navigation run.
        navView.setOnNavigationItemSelectedListener { item ->
            if (item.isChecked()) {
                return@setOnNavigationItemSelectedListener true
            }

            if (mNavController.popBackStack(item.getItemId(), false)) {
                return@setOnNavigationItemSelectedListener true
            }

            NavigationUI.onNavDestinationSelected(item, mNavController)
        }

        AdConfigManager.getOrCreate(this).fetchRemoteConfig()

        AppSettings.recordOpenTime()

        requestNotificationPermission()

        // Skipped on recreation such as rotation, so the target file is not reopened and the ad is
        // not shown twice.
        if (savedInstanceState == null) {
            handleTargetPath()
        }
    }

    private fun handleTargetPath() {
        val targetPath = getIntent().getStringExtra("target_path")
        // isEmpty is true for both null and "", so the !! below cannot throw.
        if (!TextUtils.isEmpty(targetPath)) {
            openFile(targetPath!!)
        } else {
            AdHelper.getInstance(this)
                .showFullAd(this, com.garnelia.pdfviewer.common.R.string.main_full_ad, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = getMenuInflater()
        inflater.inflate(R.menu.main, menu);
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        setSupportActionBar(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.action_pdf -> {
                openPdfTools()
                return true
            }

            R.id.action_search -> {
                openSearch()
                return true
            }

            R.id.action_settings -> {
                // 啟動設置容器
                ContainerActivity.LAUNCHER.openSettings(this)
                return true
            }

            R.id.action_vip -> {
                openPremium()
                return true
            }

            else -> {}
        }
        // Menu ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun openPdfTools() {
        // openSearch builds the same intent and differs only in the "action" value.
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("action", "pdf_tools")
        startActivity(intent)
    }

    private fun openSearch() {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("action", "search")
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // Checked on every onStart, so the dialog appears again each time the activity becomes
        // visible while a warning is still pending.
        showWarningIfNeeded()
    }

    fun showWarningIfNeeded() {
        if (AdPreferences.get(this).hasPendingWarning()) {
            val url = AdPreferences.get(this).getPendingUrl()
            DialogUtils.showDownloadDialog(
                this,
                com.garnelia.pdfviewer.converter.R.string.warning,
                com.garnelia.pdfviewer.converter.R.string.warning_content
            ) {
                // Runs only from the dialog's callback, with the URL read when the dialog was
                // built.
                StoreOpener.open(this, url)
            }
        }
    }

    fun showScanLoading() {
        // Posting to the main dispatcher lets callers on any thread toggle the spinner. The
        // isFinishing check skips view updates on a closing activity.
        GlobalScope.launch(Dispatchers.Main) {
            if (isFinishing) return@launch
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    fun hideScanLoading() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (isFinishing) return@launch
                binding.progressBar.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun requestNotificationPermission() {
        // A reminder is scheduled only when observeWorkActive emits false. The observer is tied to
        // this activity's lifecycle.
        NotificationWorker.observeWorkActive().observe(this) { isRequest: Boolean ->
            if (!isRequest) {
                NotificationWorker.scheduleWork()
            }
        }
    }

    override fun onResume() {
        // The flag is set before startService so that later resumes of the same instance skip the
        // call.
        if (!serviceStarted) {
            serviceStarted = true
            startService(Intent(this, ReaderService::class.java))
        }
        super.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked, and only the first result is read, so any granted
        // request reloads the file list. The reload applies only when the first child of the nav
        // host is a MainFragment.
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val navHost =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main2)
                if (navHost != null) {
                    val childFragmentManager = navHost.childFragmentManager
                    val fragment1 = childFragmentManager.fragments[0]
                    if (fragment1 is MainFragment) {
                        fragment1.reloadFiles()
                    }
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 10000
    }
}
