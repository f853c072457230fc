package ads.interstitial.sigmob

import android.app.Application
import android.content.Context
import app.ads.callback.AdRegistry
import app.init.api.InitTask
import com.didi.drouter.annotation.Service

@Service(function = InitTask::class)
class SigmobSdkInitializer : InitTask {

    override fun initAsync(
        application: Application,
        init: Boolean
    ) {}

    override fun initWithContext(
        application: Application,
        context: Context,
        init: Boolean
    ) {
        if(!init) return

        AdRegistry.getInstance().register(adapter = SigmobAdapter())
    }

    override fun getPriority(): Int = 0

}
