/*
 * Ad listener that passes each loaded bid and each failure message to companion check helpers, and
 * ignores the shown, started, clicked and closed events.
 */
package app.ads.reward.ui;

import ads.display.AdBid2;
import ads.display.AdListener;

public final class EventHandler implements AdListener {

   public EventHandler() {
   }

   @Override
   public void onAdLoaded(AdBid2 bid) {
      AdListener.Companion.checkBid(bid);
   }

   @Override
   public void onAdFailed(int code, String message) {
      // The error code is ignored.
      AdListener.Companion.checkMessage(message);
   }

   @Override
   public void onAdShown() {
   }

   @Override
   public void onAdStarted() {
   }

   @Override
   public void onAdClicked() {
   }

   @Override
   public void onAdClosed() {
   }


}
