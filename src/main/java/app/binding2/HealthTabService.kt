/*
 * Describes a home tab to the service registry. It gives a label from a string resource, a decoded
 * route path, a normal and a selected icon, and a numeric type of 10003.
 */
package app.binding2

import app.core.home.HomeModule as TabService
import app.cleanup.AppContextHolder
import com.didi.drouter.annotation.Service
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

@Service(function = [TabService::class])
class HealthTabService : TabService {

    companion object {
        init {
            // Decodes one entry when the class is initialised; the result is not used.
            NativeStringDecoder.decodeString(byteArrayOf(), 169)
        }
    }

    /**
     * Looked up from the application's resources on each call rather than stored, so the service
     * holds no Context.
     */
    override fun getName(): String {
        return AppContextHolder.getApplication().getResources().getString(R.string.g38)
    }

    override fun getPath(): String = NativeStringDecoder.decodeString(byteArrayOf(), 186)

    override fun getTag(): String = ""

    override fun getIconRes(): Int = R.drawable.kg1

    override fun getSelectedIconRes(): Int = R.drawable.n1d

    override fun getType(): Int = 10003
}
