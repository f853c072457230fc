/*
 * Wraps a fixed Activity so it can be passed as an ActivityProvider.
 */
package ads.display

import android.app.Activity

class ActivityHolder(override val activity: Activity) : ActivityProvider
