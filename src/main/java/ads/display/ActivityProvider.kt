package ads.display

import android.app.Activity

/** Hands the ad engine the Activity an ad is shown in. */
interface ActivityProvider {
    val activity: Activity?
}
