// Stand-in for the shrunk name of Lottie's composition factory (outside library, served as com.airbnb.android:lottie):
// loads a composition from the app's assets through the real factory and hands it to the caller's listener.
package oOO00Oo.oOO00Oo.ooOoOooo

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

object o00OoO_2 {

    @JvmStatic
    fun o0Oo0ooo(context: Context, assetName: String): Task = Task(LottieCompositionFactory.fromAsset(context, assetName))

    /** The load under way; each listener gets the composition once it is read. */
    class Task(private val task: LottieTask<oOO0OOoo_2>) {
        fun o0Oo0ooo(listener: (oOO0OOoo_2) -> Unit): Task {
            task.addListener { listener(it) }
            return this
        }
    }
}
