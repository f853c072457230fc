/*
 * Runs a three-step network speed test shown as a dialog section. buildDialogInfo returns a
 * MenuSection holding three ConditionalAction steps: a status-code check, a timed download and a
 * short final pause, each moving the private progress value. The status step runs a shell command
 * against a host and publishes a number in statusCode. The speed step cancels any pending release
 * job and then downloads from a remotely configured URL, posting average bytes per second to
 * speedResult until the downloader reports close. speedTester and downloadJob hold the current
 * downloader and its delayed release.
 */
package app.cache.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ads.config.RemoteConfig
import app.cache.model.ConditionalAction
import app.cache.model.MenuSection
import app.cache.model.NetworkUrls
import app.charge.ui.base.BaseStateViewModel
import app.device.CoroutineLauncher
import app.device.ResourceHelper
import app.device.identity.AppLogger
import app.device.identity.HostResolver
import app.device.identity.ShellExecutor
import app.download.callback.ProgressListener
import app.ui.model.Resource
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SpeedTestViewModel : BaseStateViewModel() {

    var isCancelled: Boolean = false
    /**
     * Holds the average speed in bytes per second on success, or an error with code -1 and the
     * throwable's message when the download fails.
     */
    val speedResult = MutableLiveData<Resource<Long>>()
    /**
     * Set to -1 when the shell command gives no output; otherwise set to the count returned by
     * HostResolver.parseBounds.
     */
    val statusCode = MutableLiveData<Int>()
    /**
     * Percentage set by the dialog steps: 0 at build time, then 30, 60 and 100.
     */
    private val progress = MutableLiveData<Float>()

    /**
     * At most one delayed release is pending, because stopSpeedTest cancels the old job before
     * launching a new one.
     */
    private var downloadJob: Job? = null
    private var speedTester: LifecycleDownloader? = null

    /**
     * 返回实际执行下载的 URL
     */
    private fun resolveHost(): String {
        // The remote config value is parsed as NetworkUrls, and only its wifiUrl is used; a null
        // parse result or an empty URL falls through to the decoded default below.
        val key =
            RemoteConfig.getString(NativeStringDecoder.decodeString(byteArrayOf(), 248))
        AppLogger.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 180),
            NativeStringDecoder.decodeString(byteArrayOf(), 171) + key
        )
        val network = NetworkUrls.parse(key);
        val url = network?.wifiUrl
        AppLogger.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 153),
            NativeStringDecoder.decodeString(byteArrayOf(), 20) + url
        )
        return if (url.isNullOrEmpty()) decodeText(byteArrayOf(), 212) else url
    }

    /**
     * 测网络状态码
     */
    private suspend fun loadStatusCode() {
        val host = NativeStringDecoder.decodeString(byteArrayOf(), 127)
        // 请求访问服务,获取当前网络状态码
        val statusSuccess =
            withContext(Dispatchers.IO) {
                // Shell execution runs on the IO dispatcher, and the safe call yields null output
                // if execute returns null.
                ShellExecutor.execute(NativeStringDecoder.decodeString(byteArrayOf(), 106) + host)
            }?.stdoutText
        // 剔除无效网络,页面无法访问
        if (statusSuccess.isNullOrEmpty()) {
            statusCode.value = -1
        } else {
            val result = HostResolver.parseBounds(
                host,
                statusSuccess
            )
            statusCode.value = result.count
        }
    }

    /**
     * The continuation resumes only from onClose, so this step suspends until the downloader
     * reports close; onSuccess and onFailed alone do not end it, and the result is true.
     */
    private suspend fun runSpeedTest(owner: LifecycleOwner): Boolean = suspendCoroutine { cont ->
        val host = resolveHost()
        AppLogger.logWarning(
            decodeText(byteArrayOf(), 87),
            NativeStringDecoder.decodeString(byteArrayOf(), 4) + host
        )
        // Releases any earlier downloader before a new one is created.
        speedTester?.release()
        val startTimestamp = System.currentTimeMillis()
        // Starting at 0 means the first progress callback always passes the 50 ms throttle.
        var lastUIUpdateTimestamp = 0L
        val downloader = LifecycleDownloader(owner)
        downloader.start(
            host, object : ProgressListener {
                override fun onSuccess(overwrite: Boolean) {
                    AppLogger.logWarning(
                        NativeStringDecoder.decodeString(byteArrayOf(), 147),
                        NativeStringDecoder.decodeString(byteArrayOf(), 165)
                    )
                    speedTester?.release()
                }

                override fun onFailed(throwable: Throwable) {
                    AppLogger.logWarning(
                        NativeStringDecoder.decodeString(byteArrayOf(), 82),
                        NativeStringDecoder.decodeString(byteArrayOf(), 180)
                    )
                    speedResult.value = Resource.error(-1, throwable.message)
                    speedTester?.release()
                }

                override fun onProgress(
                    fileSize: Long,
                    downloSize: Long,
                    downloadSpeed: Long
                ) {
                    val current = System.currentTimeMillis()
                    // Drops callbacks that arrive less than 50 ms after the last accepted one; for
                    // example, with updates at 1000 and 1030 ms the second is skipped and 1060 ms
                    // is accepted.
                    if (current - lastUIUpdateTimestamp < 50) {
                        return
                    }
                    lastUIUpdateTimestamp = current
                    // Speed is the bytes downloaded divided by wall time since start, not the
                    // downloadSpeed argument; for example, 2,621,440 bytes after 2.5 s gives
                    // 1,048,576 bytes per second.
                    val elapsedSeconds = (current - startTimestamp) / 1000f;
                    // 平均下载速度(字节/秒)
                    val speed = (downloSize / elapsedSeconds).toLong()
                    AppLogger.logWarning(
                        decodeText(byteArrayOf(), 116),
                        NativeStringDecoder.decodeString(byteArrayOf(), 153) + speed
                    )
                    // postValue lets this update be queued from any thread, whereas onFailed
                    // assigns value directly.
                    speedResult.postValue(Resource.success(speed))
                }

                override fun onClose() {
                    cont.resume(true)
                }
            }
        )
        // Stored after start so that later runs and the delayed release in stopSpeedTest can
        // release it.
        speedTester = downloader
    }

    private suspend fun stopSpeedTest() {
        AppLogger.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 5),
            NativeStringDecoder.decodeString(byteArrayOf(), 180)
        )
        downloadJob?.cancel()
        // 5 秒后释放下载器
        downloadJob =
            CoroutineLauncher.launch(this) {
                // After 5000 ms it releases whichever downloader speedTester holds at that moment.
                delay(5000)
                AppLogger.logWarning(decodeText(byteArrayOf(), 224), decodeText(byteArrayOf(), 65))
                speedTester?.release()
            }
    }

    fun buildDialogInfo(owner: LifecycleOwner): MenuSection {
        progress.value = 0.0f
        val item = ArrayList<ConditionalAction>()
        //检测网络状态码
        item.add(
            ConditionalAction(
                ResourceHelper.getString(R.string.speed_test_step_status)
            ) {
                loadStatusCode()
                progress.value = 30.0f
                true
            })
        //获取下载速度(远程配置的下载地址)
        item.add(
            ConditionalAction(
                ResourceHelper.getString(R.string.speed_test_step_speed)
            ) {
                // The pending release is rescheduled before the new download begins, and progress
                // reaches 60 only after runSpeedTest resumes.
                stopSpeedTest()
                runSpeedTest(owner)
                progress.value = 60.0f
                true
            })
        item.add(ConditionalAction(ResourceHelper.getString(R.string.speed_test_step_result)) {
            delay(200)
            progress.value = 100.0f
            true
        })
        return MenuSection(ResourceHelper.getString(R.string.speed_test_title), "", item)
    }


    /**
     * Thresholds are bytes per second in 1024 multiples with strict less-than checks; for example,
     * 204,800 is slow, and exactly 1,048,576 is fast rather than medium.
     */
    fun formatSpeedLabel(speed: Long): String {
        return when {
            speed < 50 * 1024 -> {
                ResourceHelper.getString(R.string.speed_level_very_slow)
            }

            speed < 300 * 1024 -> {
                ResourceHelper.getString(R.string.speed_level_slow)
            }

            speed < 1024 * 1024 -> {
                ResourceHelper.getString(R.string.speed_level_medium)
            }

            speed < 10 * 1024 * 1024 -> {
                ResourceHelper.getString(R.string.speed_level_fast)
            }

            else -> {
                ResourceHelper.getString(R.string.speed_level_very_fast)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes TAG as a static field to Java callers.
         */
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 117)
    }
}
