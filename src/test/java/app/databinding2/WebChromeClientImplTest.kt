package app.databinding2

import android.net.Uri
import android.webkit.ValueCallback
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A page's file input, handed to the web client, gets its answer, so the page can ask again.
@RunWith(RobolectricTestRunner::class)
class WebChromeClientImplTest {

    @Test
    fun aFileChooserRequestIsAnswered() {
        var answered = false
        val callback = ValueCallback<Array<Uri>> { answered = true }

        WebChromeClientImpl().onShowFileChooser(null, callback, null)

        assertTrue(answered)
    }
}
