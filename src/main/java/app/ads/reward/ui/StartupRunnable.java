/*
 * Shared runnable whose run only reads the activity's companion into a local and returns.
 */
package app.ads.reward.ui;

import com.fenrora.RewardAdActivity;

public final class StartupRunnable implements Runnable {
   public static final StartupRunnable instance = new StartupRunnable();

   @Override
   public final void run() {
      RewardAdActivity.Companion companion = RewardAdActivity.Companion;
   }
}
