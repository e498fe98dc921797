package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0000O0O_2

class HomeViewModel: ViewModel() {
    private val mutableText: o0000O0O_2<String> =
        o0000O0O_2()
    /**
     * Read-only view of mutableText; only this class can change the text.
     */
    val text: LiveData<String>
        get() {
            return mutableText
        }
    init {
        // Runs once per ViewModel instance.
        mutableText.OooOOo0("This is home Fragment")
    }
}
