package app.ads.init

import android.app.Application
import android.content.Context
import app.ads.callback.AdRegistry
import app.init.api.InitTask
import app.logging2.AdLogger
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.didi.drouter.annotation.Service

@Service(function = InitTask::class)
class AdSdkInitService : InitTask {

    override fun getPriority(): Int = 0

    override fun initWithContext(app: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(), 168), decodeText(byteArrayOf(), 9))
        AdRegistry.getInstance().add(BaiduAdSdkInit())
    }

    override fun initAsync(app: Application, isMainProcess: Boolean) {}

}
