/*
 * Back-press callback created enabled, whose handler does nothing, so back presses are consumed.
 */
package app.ads.reward.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressHandler extends OnBackPressedCallback {

   public BackPressHandler() {
      super(true);
   }

   @Override
   public void handleOnBackPressed() {
   }
}
