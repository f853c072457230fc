/*
 * A full-screen Activity that opens a page URL through PageRouter inside its container and passes
 * load results to a callback supplied by the caller. Callers use start, which stores the callback
 * in a static map keyed by URL. start then launches the Activity with the params and an increasing
 * request code, and posts a 5-second main-looper message that drops the map entry if nothing
 * claims it first. loadPage takes the callback out of the map and cancels the timeout message
 * whose what matches the request code. Render events then flow through preparePage and
 * onPageLoaded, and onDestroy sends one last result if the callback is still set.
 */
package com.zenvavex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import app.log.ext.info
import app.ad.PageRouter
import app.host.ViewGroupHost
import app.report.TileHolder
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.download.model.ResultCallback
import app.core.main.databinding.PageBinding
import app.databinding2.PageViewModel
import app.ui.binding3.BaseBindingActivity
import app.util3.SecretKeyHolder
import app.util3.StatusBarUtils
import app.net.logging.facade.LogFacade as Log2
import app.util.crypto.codec.strings.TextCipher
import app.text.builder.TextHelper as AppendDecoder
import com.x.q.NativeStringDecoder
import com.huandg.charge.R
import kotlinx.android.parcel.Parcelize

class PageActivity : BaseBindingActivity<PageBinding, PageViewModel>() {

    /** Page-load parameters passed in via the launch Intent. */
    @Parcelize
    data class PageParams(
        var url: String,
        var cacheable: Boolean = true,
        var loaded: Boolean = false,

        var title: String? = null,
        var subtitle: String? = null,
        var backgroundColor: Int = 0,
    ) : Parcelable

    // ── State managed directly in the Activity ───────────────────────────────
    /** Result delivered from onDestroy when the page closes or fails. */
    private var pendingResult: TileHolder<TaskState>? = null
    /** The page-load callback; cleared once the final result is delivered in onDestroy. */
    private var resultCallback: ResultCallback<TileHolder<TaskState>>? = null
    /**
     * Read from the launch Intent in initData; its loaded flag is set in onPageLoaded and read by
     * onResume and onDestroy.
     */
    private var pageParams: PageParams? = null
    /**
     * Stays false until the first onResume finishes, so the close check in onResume skips the
     * initial resume.
     */
    private var resumed = false

    // ── BaseBindingActivity implementation ───────────────────────────────────

    override fun getLayoutId(): Int = R.layout.o15

    /**
     * Both pageParams blocks do nothing while pageParams is null.
     */
    override fun initWindow() {
        // Full-screen
        StatusBarUtils.setImmersiveMode(window)
        actionBar?.hide()
        supportActionBar?.hide()
        // Apply a custom background colour.
        pageParams?.also {
            // Zero means no custom colour, so a fully transparent value cannot be requested this
            // way.
            if (it.backgroundColor != 0) {
                window?.setBackgroundDrawable(ColorDrawable(it.backgroundColor))
            }
        }

        // When caching is disabled, hide the loading spinner upfront.
        pageParams?.also {
            if (!it.cacheable) {
                binding.loadingView.visibility = View.GONE
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The safe cast gives null when the extra is missing or is not a PageParams, and loadPage
        // then finishes.
        pageParams = intent.getParcelableExtra<Parcelable>(
            TextCipher.decodeText(byteArrayOf(), 145)
        ) as? PageParams

        loadPage()
    }
    private fun loadPage() {
        Log2.warnTagged(
            TextCipher.decodeText(byteArrayOf(), 82),
            NativeStringDecoder.decodeString(byteArrayOf(), 9)
        )
        val params = pageParams
        val url = params?.url
        // Ends here before any callback is taken from the map, so no caller is notified of this
        // failure.
        if (params == null || url.isNullOrEmpty()) {
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 42)
            val builder = StringBuilder()
            builder.append(TextCipher.decodeText(byteArrayOf(), 111))
            builder.append(params)
            AppendDecoder.appendDecodedValue(byteArrayOf(), 165, builder, url)
            SecretKeyHolder.info(tag, AppendDecoder.appendDecodedAndBuild(byteArrayOf(), 145, builder))
            finish()
            return
        }

        // Look up the callback for the page being loaded.
        resultCallback = pendingPages.get(params.url)
        // Null when start never registered this URL, when the timeout already removed it, or when
        // start stored a null callback. After finish, onDestroy sees a null resultCallback and
        // reports nothing.
        if (resultCallback == null) {
            SecretKeyHolder.info(
                TextCipher.decodeText(byteArrayOf(), 72),
                TextCipher.decodeText(byteArrayOf(), 255)
            )
            finish()
            return
        }
        // The callback is no longer stored under the key.
        pendingPages.remove(params.url)

        // Defaults to 0 when the extra is absent, and removeMessages then targets messages whose
        // what is 0.
        val requestCode = intent.getIntExtra(NativeStringDecoder.decodeString(byteArrayOf(), 91), 0)
        timeoutHandler.removeMessages(requestCode)


        Log2.warnTagged(
            TextCipher.decodeText(byteArrayOf(), 113),
            TextCipher.decodeText(byteArrayOf(), 31) + params.url
        )

        // The first lambda hands each TaskState to preparePage. The second passes each result,
        // together with this Activity, to onPageLoaded.
        PageRouter.getInstance().openWithListener(
            url,
            ViewGroupHost(binding.container),
            this,
            { taskState: TaskState ->
                preparePage(
                    params,
                    taskState
                )
            },
            { result: TileHolder<TaskState> ->
                onPageLoaded(
                    this,
                    params,
                    result
                )
            },
        )
    }

    override fun initListeners() {
        // Listener registration is done directly in initData; nothing more here.
    }

    override fun createViewModel(): PageViewModel {
        return ViewModelProvider(this).get(PageViewModel::class.java)
    }

    /**
     * Clearing the field before accept means this callback receives its final result at most once.
     * A stored pendingResult takes priority. Otherwise a result is built from the URL (or "" when
     * params are null) with LoadResult.DEFAULT and a message chosen by the loaded flag.
     */
    public override fun onDestroy() {
        super.onDestroy()
        // Deliver the final result to the callback, if one is still set.
        val callback = resultCallback
        resultCallback = null
        if (callback != null) {
            val errMsg = if (pageParams?.loaded == true) {
                TextCipher.decodeText(byteArrayOf(), 216)
            } else {
                NativeStringDecoder.decodeString(byteArrayOf(), 196)
            }
            val errResult = pendingResult ?: TileHolder(
                TaskState(
                    pageParams?.url ?: ""
                ),
                LoadResult.DEFAULT, errMsg
            )
            callback.accept(errResult)
        }
    }

    /**
     * initData reads the Activity's existing intent. Because loadPage already removed that URL
     * from pendingPages, this call finishes the Activity unless start has registered the URL
     * again.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new Intent was received — reload with the activity's current intent.
        initData(null)
    }

    public override fun onResume() {
        super.onResume()
        // Example: on the first resume, resumed is false, so nothing closes and the flag becomes
        // true. On a later resume with loaded still false, the Activity finishes.
        if (pageParams?.loaded != true && resumed) {
            // Returning from the background with no content ready — close.
            finish()
        }
        resumed = true
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 188)

        /**
         * Holds at most one callback per URL. A null value counts as absent in both start and
         * loadPage, because get returns null for it.
         */
        private val pendingPages: HashMap<String, ResultCallback<TileHolder<TaskState>>?> =
            HashMap()

        /**
         * Returning true marks the message as handled. Dropping the entry lets a later start for
         * the same URL go ahead, and an Activity that launches after this point finds no callback
         * and finishes.
         */
        private fun onPageTimeout(message: Message): Boolean {
            val url = message.obj as? String
            if (pendingPages.containsKey(url)) {
                pendingPages.remove(url)
            }
            return true
        }

        // ── Launch the page ────────────────────────────────────────────────

        private var requestCode: Int = 0
        /**
         * Uses the main looper, so onPageTimeout runs on the main thread.
         */
        private val timeoutHandler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
            onPageTimeout(
                message
            )
        })


        private val EXTRA_PARAMS_KEY: String =
            TextCipher.decodeText(byteArrayOf(), 157)

        private val EXTRA_REQUEST_CODE: String =
            NativeStringDecoder.decodeString(byteArrayOf(), 210)

        fun start(
            context: Context, params: PageParams,
            callback: ResultCallback<TileHolder<TaskState>>?,
        ) {
            // Example: a second start for a URL whose first launch is still pending logs the clash
            // and immediately returns to the new callback a result with an empty TaskState and
            // LoadResult.DEFAULT. No Activity is launched and no timeout is posted.
            val callbackX = pendingPages.get(params.url)
            if (callbackX != null) {
                Log2.infoFormatted(
                    TextCipher.decodeText(byteArrayOf(), 253),
                    NativeStringDecoder.decodeString(byteArrayOf(), 138) + params.url +
                        TextCipher.decodeText(byteArrayOf(), 158)
                )
                if (callback != null) {
                    callback.accept(
                        TileHolder(
                            TaskState(""),
                            LoadResult.DEFAULT,
                            TextCipher.decodeText(byteArrayOf(), 13)
                        )
                    )
                }
                return
            }
            pendingPages.put(params.url, callback)
            // Starts at 1 on the first launch. It becomes the timeout message's what, so loadPage
            // can cancel just that launch's timer.
            requestCode++
            val intent = Intent(context, PageActivity::class.java)
            intent.putExtra(TextCipher.decodeText(byteArrayOf(), 57), params)
            intent.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 180), requestCode)
            // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            Log2.warnTagged(
                NativeStringDecoder.decodeString(byteArrayOf(), 172),
                TextCipher.decodeText(byteArrayOf(), 70) + context.javaClass.getName()
            )

            // Start a 5-second timeout timer.
            val msg = Message.obtain()
            msg.obj = params.url
            msg.what = requestCode
            // Fires after 5000 ms unless loadPage removes it by request code first.
            timeoutHandler.sendMessageDelayed(msg, 5000)
        }

        // ── Page-render callbacks ─────────────────────────────────────────────────
        private fun onPageLoaded(
            activity: PageActivity,
            params: PageParams,
            result: TileHolder<TaskState>,
        ) {
            SecretKeyHolder.info(
                NativeStringDecoder.decodeString(byteArrayOf(), 40),
                NativeStringDecoder.decodeString(byteArrayOf(), 64) + result
            )
            // Results that arrive after the Activity has begun finishing are dropped without being
            // forwarded.
            if (activity.isFinishing || activity.isDestroyed) return
            // Ordinal 3 hides the spinner, marks the page loaded, and still forwards the result.
            // Ordinals 7 and 8 store the result for onDestroy and finish without forwarding it
            // now. Every other ordinal is forwarded unchanged.
            when (result.item.ordinal) {

                3 -> {
                    activity.binding.loadingView.visibility = View.GONE
                    params.loaded = true
                }

                7, 8 -> {
                    activity.pendingResult = result
                    activity.finish()
                    return
                }

            }

            val callback = activity.resultCallback
            callback?.accept(result)
        }


        /**
         * Gives the TaskState a new FullNativeRender target and logs the title and subtitle. The
         * title-to-subtitle extra is attached only when both strings are non-empty.
         */
        private fun preparePage(
            params: PageParams,
            result: TaskState,
        ) {
            result.target=FullNativeRender()

            val title: String? = params.title
            val subTitle: String? = params.subtitle
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 242)
            val builder = StringBuilder()
            AppendDecoder.appendDecodedField(byteArrayOf(), 236, builder, title)
            SecretKeyHolder.info(
                tag,
                AppendDecoder.appendDecodedValueAndBuild(byteArrayOf(), 147, builder, subTitle)
            )
            if (!title.isNullOrEmpty() && !subTitle.isNullOrEmpty()) {
                result.putExtra(title, subTitle)
            }
        }
    }
}
