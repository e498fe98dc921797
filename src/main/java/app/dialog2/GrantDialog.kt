package app.dialog2

import android.app.Activity
import android.os.Bundle
import app.ads4.CenteredDialog
import app.ui.binding.DialogGrantBinding

/**
 * Asks for all-files access (API 30+) before the home screen scans storage. The grant button
 * hands over to the listener, which opens the system settings page, and closes the dialog.
 */
class GrantDialog(val activity: Activity) : CenteredDialog(activity) {

    private var listener: GrantListener? = null

    fun setListener(listener: GrantListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogGrantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.grantButton.setOnClickListener {
            dismiss()
            listener?.onGrant()
        }
    }

    interface GrantListener {
        fun onGrant()
    }
}
