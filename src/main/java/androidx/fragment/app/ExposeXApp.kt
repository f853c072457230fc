package androidx.fragment.app

import android.os.Bundle

/**
 * Reaches the fragment state that FragmentActivity keeps in its saved instance state, so that an
 * activity can drop it and be rebuilt without restoring stale fragments.
 */
object ExposeXApp {

    private const val FRAGMENTS_TAG = "android:support:fragments"
    private const val SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.remove(FRAGMENTS_TAG)
        outState.getBundle(SAVED_STATE_KEY)?.remove(FRAGMENTS_TAG)
    }
}
