/*
 * Relays status changes from the reward context's PlayableSource to the script side. The
 * constructor registers this object as a status listener, and each onStatusChanged forwards the
 * model through the inherited callback. onDestroy unregisters and drops the source.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.StatusJsHandler;
import com.kwad.components.core.webview.tachikoma.handler.TkCallbackHandler;
import com.x.q.NativeStringDecoder;

public final class PlayableHandler extends TkCallbackHandler implements StatusJsHandler.StatusListener {

  @Nullable
  private PlayableSource playable;

  public PlayableHandler(RewardCallerContext rewardPresenter) {
    this.playable = rewardPresenter.playableSource;
    // With no source there is no registration, so nothing is ever forwarded.
    if (playable != null) {
      playable.addStatusListener(this);
    }
  }

  @Override
  @NonNull
  public final String getKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 171);
  }

  @Override
  public final void onStatusChanged(StatusJsHandler.StatusResultModel statusResultModel) {
    super.callback(statusResultModel);
  }

  @Override
  public final void onDestroy() {
    // Parent cleanup runs first. The null check makes a second destroy call skip the removal.
    super.onDestroy();
    if (playable != null) {
      playable.removeStatusListener(this);
      playable = null;
    }
  }
}
