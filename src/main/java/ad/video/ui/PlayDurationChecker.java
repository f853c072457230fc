/*
 * Returns FlagStore2's isBookmarked result for the duration; no threshold is applied in this
 * class.
 */
package ad.video.ui;

import app.cache.util.FlagStore2;

public class PlayDurationChecker {

    public static boolean hasPlayedLongEnough(long duration) {
        return FlagStore2.getInstance().isBookmarked(duration);
    }
}
