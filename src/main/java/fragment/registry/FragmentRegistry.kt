/*
 * Maps ids to ServiceContract entries, which are loaded once when the object first initializes.
 * createFragment looks up the class name for an id and asks ServiceRegistry for that type. It
 * subscribes a FragmentLoadCallback that fills a Ref, then reads the Ref right away. A missing
 * name or any thrown exception is logged and gives null.
 */
package fragment.registry

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.common.base.context.FragmentUtils
import app.common.base.context.Logger2
import app.core.context.service.ServiceContract
import app.router.ServiceRegistry
import app.util.crypto.Base64Xor as Base64XorKt
import com.x.q.NativeStringDecoder
import kotlin.jvm.internal.Ref

internal object FragmentRegistry {
    @JvmField
    val fragments = ArrayMap<Any, ServiceContract>()

    init {
        val instance = ServiceRegistry.load(ServiceContract::class.java)

        for (fragmentFactory in instance.getAll()) {
            val serviceId = fragmentFactory.getId()
            // If two entries share an id, the one that comes later in getAll replaces the earlier
            // one.
            fragments[serviceId] = fragmentFactory
            Logger2.logDebug(
                Base64XorKt.decode(byteArrayOf(), 207),
                NativeStringDecoder.decode(byteArrayOf(), 128) + serviceId
            )
        }
        Base64XorKt.decode(byteArrayOf(), 46)
    }

    fun createFragment(id: Any): Fragment? {
        val clazzName = fragments[id]?.getClassName()
        val result = Ref.ObjectRef<Fragment>()
        try {
            // An unknown id, a null class name and an empty class name all take this branch, which
            // logs and leaves the result null.
            if (clazzName.isNullOrEmpty()) {
                Logger2.logInfo(
                    Base64XorKt.decode(byteArrayOf(), 27),
                    Base64XorKt.decode(byteArrayOf(), 41) + id
                )
            } else {
                val typeToken = ServiceRegistry.find<Fragment>(clazzName)
                typeToken.subscribe(
                    FragmentUtils.getApplication(),
                    FragmentLoadCallback(key = id, name = clazzName, result = result))
            }
            // The Ref is read as soon as subscribe returns. So this is non-null only if the
            // callback ran before subscribe returned.
            return result.element
        } catch (e: Exception) {
            Logger2.logInfo(
                Base64XorKt.decode(byteArrayOf(), 124),
                Base64XorKt.decode(byteArrayOf(), 16) + e.message
            )
            return null
        }
    }
}
