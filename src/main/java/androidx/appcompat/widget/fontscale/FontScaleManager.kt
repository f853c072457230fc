package androidx.appcompat.widget.fontscale

import androidx.lifecycle.MutableLiveData
import app.download.model.Outcome

// The app's own reading font level (0, 1, 2), under the AndroidX-style name its callers import.
class FontScaleManager private constructor() {

    val fontScaleLiveData = MutableLiveData<Outcome<Int>>()

    var fontLevel = 0
        set(value) {
            field = value
            fontScaleLiveData.postValue(Outcome.createOk(value))
        }

    companion object {
        private val shared by lazy { FontScaleManager() }

        @JvmStatic
        fun getInstance(): FontScaleManager = shared
    }
}
