package app.feed.model

import app.ads.model.list.TaskState
import app.config.store2.AppSettings
import app.config3.ConfigManager
import app.dp.init.ModuleDispatcher
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.log.format.JsonLogger
import app.reader.chapter.model.ChapterInfo
import app.text.builder.TextHelper
import app.util.crypto.Base64Xor as Base64XorKt
import app.util3.AppContext
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class CpuFeedAdapter(private val sourceName: String) : PageEntry(sourceName) {

    companion object {
        @JvmField
        val LABEL = NativeStringDecoder.decode(byteArrayOf(), 207)
    }

    override fun name(): String = sourceName

    inner class CpuListener(
        private val callback: ResultCallback<Outcome<PageEntry>>,
    ) : NativeCPUManager.CPUAdListener {
        // Ensures the callback receives only the first result
        private val called = AtomicBoolean(false)

        override fun onAdError(
            message: String?,
            code: Int,
        ) {
            val tag = NativeStringDecoder.decode(byteArrayOf(), 115)
            val builder = StringBuilder()
            TextHelper.appendText(byteArrayOf(), 165, builder, message)
            JsonLogger.info(
                tag,
                TextHelper.appendNumberAndBuild(byteArrayOf(), 81, builder, code),
            )
            if (called.compareAndSet(false, true)) {
                callback.accept(Outcome.create(code, message ?: Base64XorKt.decodeText(byteArrayOf(), 223)))
            }
        }

        override fun onAdLoaded(ads: List<IBasicCPUData>?) {
            if (called.compareAndSet(false, true)) {
                if (ads.isNullOrEmpty()) {
                    callback.accept(Outcome.create(message = Base64XorKt.decodeText(byteArrayOf(), 228)))
                    return
                }
                val chapters = buildChapters(ads)
                items = chapters
                JsonLogger.info(Base64XorKt.decodeText(byteArrayOf(), 127), "${Base64XorKt.decodeText(byteArrayOf(), 212)}${chapters.size}")
                callback.accept(Outcome.createOk(this@CpuFeedAdapter))
            }
        }

        override fun onDisLikeAdClick(
            count: Int,
            reason: String?,
        ) {
            val tag = Base64XorKt.decodeText(byteArrayOf(), 46)
            val builder = StringBuilder()
            TextHelper.appendNumber(byteArrayOf(), 106, builder, count)
            JsonLogger.info(
                tag,
                TextHelper.appendTextAndBuild(byteArrayOf(), 92, builder, reason),
            )
        }

        override fun onExitLp() {
            JsonLogger.info(
                NativeStringDecoder.decode(byteArrayOf(), 106),
                NativeStringDecoder.decode(byteArrayOf(), 181),
            )
            ModuleDispatcher.dispatchStart(eventSource(), AppContext.context, ChapterInfo())
        }

        override fun onLpCustomEventCallBack(
            metadata: HashMap<String, Any>?,
            callback: NativeCPUManager.DataPostBackListener?,
        ) {
            if (metadata?.get(Base64XorKt.decodeText(byteArrayOf(), 189)) == Base64XorKt.decodeText(byteArrayOf(), 72)) {
                if (metadata?.get(NativeStringDecoder.decode(byteArrayOf(), 70)) == NativeStringDecoder.decode(byteArrayOf(), 20)) {
                    ModuleDispatcher.dispatchSetup(eventSource(), AppContext.context, TaskState(Base64XorKt.decodeText(byteArrayOf(), 230)))
                }
            }
        }

        override fun onVideoDownloadFailed() {
            JsonLogger.info(
                NativeStringDecoder.decode(byteArrayOf(), 226),
                Base64XorKt.decodeText(byteArrayOf(), 148),
            )
        }

        override fun onVideoDownloadSuccess() {
            JsonLogger.info(
                NativeStringDecoder.decode(byteArrayOf(), 199),
                Base64XorKt.decodeText(byteArrayOf(), 249),
            )
        }
    }

    private fun buildChapters(ads: List<IBasicCPUData>?): List<ChapterInfo> {
        val chapters = mutableListOf<ChapterInfo>()
        if (ads.isNullOrEmpty()) {
            return chapters
        }

        for (ad in ads) {
            JsonLogger.info(
                NativeStringDecoder.decode(byteArrayOf(), 220),
                "${NativeStringDecoder.decode(byteArrayOf(), 77)}${ad.title}${NativeStringDecoder.decode(byteArrayOf(), 208)}${ad.type}",
            )

            val type = ad.type
            // Entries of this type are skipped unless the setting allows them
            if (type == NativeStringDecoder.decode(byteArrayOf(), 75) &&
                !ConfigManager.instance.reportEnabled
            ) {
                continue
            }

            val chapter = ChapterInfo()
            chapter.heading = ad.title
            chapter.description = ad.desc
            chapter.name = ad.author
            chapter.summary = ad.updateTime
            chapter.hint = ad.contentClickUrl
            chapter.key = NativeStringDecoder.decode(byteArrayOf(), 93)
            chapter.enabled = ad.isNeedDownloadApp
            chapter.tag = ad.baiduLogoUrl
            chapter.author = ad.brandName
            chapter.timestamp = ad.hotId
            chapter.subtitle = ad.hotWord
            val image = ad.image
            if (image != null) {
                chapter.path = "${NativeStringDecoder.decode(byteArrayOf(), 7)}$image"
            }
            chapter.ratio = ad.score
            chapter.link = page

            // The layout style depends on the ad type; 5 gets no view binding
            when (type) {
                NativeStringDecoder.decode(byteArrayOf(), 89) -> {
                    chapter.pages = when {
                        !ad.imageUrls.isNullOrEmpty() -> ad.imageUrls
                        else -> ad.smallImageUrls
                    }
                    chapter.pageCount = 4
                }

                Base64XorKt.decodeText(byteArrayOf(), 35) -> {
                    chapter.pageCount = 3
                    chapter.pages = arrayListOf(ad.thumbUrl)
                }

                Base64XorKt.decodeText(byteArrayOf(), 16) -> {
                    chapter.pageCount = 5
                }

                else -> {
                    val pages = when {
                        !ad.imageUrls.isNullOrEmpty() -> ad.imageUrls
                        else -> ad.smallImageUrls
                    }
                    val size = pages?.size ?: 0
                    chapter.pages = pages
                    chapter.pageCount = if (size > 0) 1 else 0
                }
            }

            if (chapter.pageCount != 5) {
                chapter.pageObserver = ResultCallback { holder ->
                    ad.registerViewForInteraction(
                        holder.anchor,
                        holder.primaryViews,
                        holder.secondaryViews,
                        NativeStatusCallback(chapter),
                    )
                }
            }
            chapters.add(chapter)
        }
        return chapters
    }

    inner class NativeStatusCallback(
        private val chapter: ChapterInfo,
    ) : IBasicCPUData.CpuNativeStatusCB {
        override fun onAdDownloadWindowShow() {
            JsonLogger.info(
                NativeStringDecoder.decode(byteArrayOf(), 73),
                Base64XorKt.decodeText(byteArrayOf(), 111),
            )
        }

        override fun onAdStatusChanged(
            event: String?,
            progress: Int,
        ) {
            val tag = NativeStringDecoder.decode(byteArrayOf(), 96)
            val builder = StringBuilder()
            TextHelper.appendText(byteArrayOf(), 76, builder, event)
            JsonLogger.info(
                tag,
                TextHelper.appendNumberAndBuild(byteArrayOf(), 246, builder, progress),
            )
        }

        override fun onNotifyPerformance(url: String?) {
            when (url) {
                NativeStringDecoder.decode(byteArrayOf(), 177) -> {
                    if (chapter.pageCount == 4) {
                        ModuleDispatcher.dispatchSetup(eventSource(), AppContext.context, TaskState(Base64XorKt.decodeText(byteArrayOf(), 175)))
                    } else {
                        ModuleDispatcher.dispatchBind(eventSource(), AppContext.context, chapter)
                    }
                }

                Base64XorKt.decodeText(byteArrayOf(), 55) -> {
                    if (chapter.pageCount == 4) {
                        ModuleDispatcher.dispatchMount(eventSource(), AppContext.context, TaskState(NativeStringDecoder.decode(byteArrayOf(), 168)))
                    }
                }
            }
            val tag = NativeStringDecoder.decode(byteArrayOf(), 237)
            val builder = StringBuilder()
            JsonLogger.info(
                tag,
                TextHelper.prefixText(byteArrayOf(), 62, builder, url),
            )
        }

        override fun onPermissionClose() {
            JsonLogger.info(
                Base64XorKt.decodeText(byteArrayOf(), 243),
                Base64XorKt.decodeText(byteArrayOf(), 135),
            )
        }

        override fun onPermissionShow() {
            JsonLogger.info(
                Base64XorKt.decodeText(byteArrayOf(), 185),
                NativeStringDecoder.decode(byteArrayOf(), 139),
            )
        }

        override fun onPrivacyClick() {
            JsonLogger.info(
                NativeStringDecoder.decode(byteArrayOf(), 161),
                NativeStringDecoder.decode(byteArrayOf(), 249),
            )
        }

        override fun onPrivacyLpClose() {
            JsonLogger.info(
                Base64XorKt.decodeText(byteArrayOf(), 164),
                NativeStringDecoder.decode(byteArrayOf(), 32),
            )
        }
    }
}
