/*
 * Implements the AdBase contract with methods that do no real work. Each override first writes an
 * error entry through JsonLogger, using AppSettings.instance and two decoded texts, and then
 * returns a fixed result. The fragment factories return null, the boolean queries return false,
 * and each callback method calls its callback exactly once, before returning, with an Outcome
 * built from only a message. No state is kept between calls, so the order of calls makes no
 * difference.
 */
package app.config3

import androidx.fragment.app.Fragment
import app.config.store2.AppSettings
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.log.format.JsonLogger
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.KeyValuePair
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * No-op implementation: every call is logged, creates no fragment and reports failure.
 */
class FragmentRouter2 : AdBase {

    override fun createFragment(key: String, label: String): Fragment? {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            decodeText(byteArrayOf(), 98),
            decodeText(byteArrayOf(), 29)
        )
        // Returns null for any key and label, so callers must handle a missing fragment.
        return null
    }

    override fun fetchList(holder: KeyValuePair, i: Int, callback: ResultCallback<Outcome<List<ChapterInfo?>?>?>) {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            decodeText(byteArrayOf(), 65),
            NativeStringDecoder.decodeString(byteArrayOf(), 180)
        )
        // The callback runs before fetchList returns, with an Outcome that carries a message and
        // no list; holder and i are never read.
        callback.accept(
            Outcome.create(
                message = decodeText(byteArrayOf(), 203)
            )
        )
    }

    override fun observeRefreshing(resultCallback: ResultCallback<Boolean>) {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            decodeText(byteArrayOf(), 26),
            decodeText(byteArrayOf(), 105)
        )
        // Reports false exactly once and sends no later updates, so an observer never sees
        // refreshing become true.
        resultCallback.accept(false)
    }

    override fun createFragmentAt(id: Int, label: String): Fragment? {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 156),
            NativeStringDecoder.decodeString(byteArrayOf(), 137)
        )
        // Like createFragment, this ignores id and label and returns null.
        return null
    }

    override fun hasPendingState(): Boolean {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            decodeText(byteArrayOf(), 40),
            NativeStringDecoder.decodeString(byteArrayOf(), 50)
        )
        return false
    }

    override fun fetchPage(
        i: Int,
        resultCallback: ResultCallback<Outcome<List<KeyValuePair?>?>?>
    ) {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 57),
            NativeStringDecoder.decodeString(byteArrayOf(), 172)
        )
        // The page index i is ignored, and the Outcome holds only a message, with no page of
        // pairs.
        resultCallback.accept(
            Outcome.create(
                message = NativeStringDecoder.decodeString(byteArrayOf(), 59)
            )
        )
    }

    override fun isLoading(): Boolean {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            decodeText(byteArrayOf(), 133),
            NativeStringDecoder.decodeString(byteArrayOf(), 2)
        )
        return false
    }

    override fun refreshList(resultCallback: ResultCallback<Outcome<List<ChapterInfo?>?>?>) {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 139),
            NativeStringDecoder.decodeString(byteArrayOf(), 233)
        )
        // Answers the same way as fetchList, through the callback and before returning.
        resultCallback.accept(
            Outcome.create(
                message = NativeStringDecoder.decodeString(byteArrayOf(), 66)
            )
        )
    }

    override fun hasMore(): Boolean {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 209),
            decodeText(byteArrayOf(), 214)
        )
        // Because this is false, a caller that checks hasMore before paging never reaches
        // loadMore.
        return false
    }

    override fun loadMore(i: Int, callback: ResultCallback<Outcome<List<ChapterInfo?>?>?>) {
        JsonLogger.errorWithDefaults(
            AppSettings.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 73),
            decodeText(byteArrayOf(), 38)
        )
        // The offset i is not read; every call gets an Outcome with the same decoded message.
        callback.accept(
            Outcome.create(
                message = decodeText(byteArrayOf(), 185)
            )
        )
    }

    companion object {
        @JvmField
        val tag: String = decodeText(byteArrayOf(), 207)
    }
}
