/*
 * Receives the lifecycle Builder for a loaded fragment. It logs the key, the class name and the
 * builder's timeout at debug level. It then stores the builder's fragment in the shared result
 * reference, which the creating method reads.
 */
package fragment.registry

import androidx.fragment.app.Fragment
import app.common.base.context.Logger2
import app.lifecycle.group.Builder
import app.lifecycle.group.LifecycleListener
import app.util.crypto.Base64Xor as Base64XorKt
import app.text.builder.TextHelper as AppendDecoder
import com.x.q.NativeStringDecoder
import kotlin.jvm.internal.Ref

internal class FragmentLoadCallback(
    @JvmField val key: Any,
    @JvmField val name: String,
    @JvmField val result: Ref.ObjectRef<Fragment>
) : LifecycleListener {

    override fun onLifecycleEvent(lifecycleBuilder: Builder) {
        val tag = Base64XorKt.decode(byteArrayOf(), 187)
        val builder = StringBuilder()
        builder.append(Base64XorKt.decode(byteArrayOf(), 117))
        builder.append(key)
        AppendDecoder.appendDecoded(byteArrayOf(), 165, builder, name)
        Logger2.logDebug(
            tag,
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 214))
                .append(lifecycleBuilder.timeout).toString()
        )
        // Writing through the Ref gives the fragment to createFragment, which has no other way to
        // receive a result from this callback.
        this.result.element = lifecycleBuilder.fragment
    }
}
