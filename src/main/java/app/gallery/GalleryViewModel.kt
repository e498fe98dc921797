/*
 * Keeps a constant gallery message in a MutableLiveData set at construction. Observers only ever
 * see it as read-only LiveData.
 */
package app.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class GalleryViewModel : ViewModel() {
    private val mutableText: MutableLiveData<String> =
        MutableLiveData()
    val text: LiveData<String>
        get() {
            return mutableText
        }

    init {
        mutableText.setValue("This is gallery Fragment")
    }
}
