package ad.gdt.interstitial

import android.app.Application
import android.content.Context
import app.ads.callback.AdRegistry
import app.init.api.InitTask
import com.didi.drouter.annotation.Service

@Service(function = InitTask::class)
class SdkInitService : InitTask {
    override fun getPriority(): Int = 0
    override fun initWithContext(application: Application, context: Context, mainProcess: Boolean) {
        if(!mainProcess){
            return
        }
        AdRegistry.getInstance().register(GdtSdkInitializer())
    }
    override fun initAsync(application: Application, mainProcess: Boolean) {
    }
}
