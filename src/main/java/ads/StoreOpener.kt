package ads

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a store page or web address in whatever app handles it. */
object StoreOpener {
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
