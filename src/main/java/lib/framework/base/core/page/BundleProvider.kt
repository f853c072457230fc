package lib.framework.base.core.page

import android.os.Bundle

/** A page host that hands its pages their arguments. */
interface BundleProvider {
    fun provideBundle(): Bundle?
}
