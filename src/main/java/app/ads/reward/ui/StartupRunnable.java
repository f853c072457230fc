package app.ads.reward.ui;

import com.fenrora.SdkCore;

public final class StartupRunnable implements Runnable {
   public static final StartupRunnable instance = new StartupRunnable();

   @Override
   public final void run() {
      SdkCore.Companion companion = SdkCore.Companion;
   }
}
