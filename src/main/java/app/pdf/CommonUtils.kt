/*
 * Gathers small helpers used from Activities: Snackbars anchored on the root content view, hiding
 * the soft keyboard, blank-text checks, integer parsing with a fallback value, and creating the
 * app folder on external storage. The class holds no state, so the single instance from the
 * companion object can be shared freely.
 */
package app.pdf

import android.app.Activity
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar

import java.io.File

class CommonUtils {
    fun showSnackbar(context: Activity, resId: Int) {
        Snackbar.make(context.findViewById<View>(android.R.id.content)!!, resId, Snackbar.LENGTH_LONG).show()
    }
    /**
     * Unlike showSnackbar, this returns the Snackbar without showing it, so the caller can add an
     * action or callback before calling show().
     */
    fun makeSnackbar(context: Activity, resId: Int): Snackbar {
        return Snackbar.make(context.findViewById<View>(android.R.id.content)!!, resId, Snackbar.LENGTH_LONG)
    }
    fun showSnackbarText(context: Activity, resID : String)
    {
        Snackbar.make(context.findViewById<View>(android.R.id.content)!!, resID, Snackbar.LENGTH_LONG).show()


    }

    /**
     * An indefinite Snackbar stays on screen until the caller dismisses it or another Snackbar
     * replaces it.
     */
    fun makeIndefiniteSnackbar(context: Activity, resID : String): Snackbar {
        return Snackbar.make(context.findViewById<View>(android.R.id.content)!!, resID, Snackbar.LENGTH_INDEFINITE)


    }

    fun hideKeyboard(activity: Activity) {

        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)

    }

    fun isNotBlank(s: CharSequence?): Boolean {
        // The trim drops every character at or below a space, including tabs and newlines, so "
        // \t\n" counts as blank while "a " does not.
        return !(s == null ||
                s.toString().trim { head -> head <= ' ' }== "" )
    }
    fun isBlank(s: CharSequence?): Boolean {
        return (s == null ||
                s.toString().trim { head -> head <= ' ' }== "" )
    }

    /**
     * Only a blank or unparsable text yields def. For example, "42" gives 42, while " 42" throws
     * inside toInt because it is not trimmed first, so it also gives def.
     */
    fun parseIntOrDefault(text: CharSequence,  def: Int ) : Int  {

        try {

            if( !isBlank( text  )) {
                val parsedNumber = text.toString().toInt()
                return parsedNumber
            }

        }
        catch (e: NumberFormatException) {
            e.printStackTrace();
        }
        return def
    }

    companion object {
        private val instance = CommonUtils()

        fun getSharedInstance(): CommonUtils {
            return getInstance()
        }

        /**
         * Both accessors return the same object.
         */
        fun getInstance(): CommonUtils {
            return instance
        }
    }

    /**
     * mkdir creates only the last folder level. If that fails, the error is logged and the path is
     * still returned, so callers cannot assume the folder exists.
     */
    fun getAppDirectory(): String
    {
        //Create a root directory
        val folder = File( Environment.getExternalStorageDirectory().absolutePath, "OnePDFReader")

        if (!folder.exists()) {
            val success = folder.mkdir()
            if( !success )
            {
                Log.e( "Error", "Directory could not be created")
            }
        }


        return folder.absolutePath ;
    }
}
