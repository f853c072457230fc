/*
 * Requests remote configuration and applies it to the shared AppConfig when it is newer than what
 * is stored. fetchConfig gates on isLoading and a time throttle, records the attempt time, then
 * enqueues a request whose callback clears isLoading. On a usable, newer response it calls
 * applyConfig and starts an AdRefreshTask. The three fields are shared between fetchConfig and the
 * callback and decide when the next call may proceed.
 */
package app.ads.config2;

import androidx.annotation.Nullable;

import com.x.q.NativeStringDecoder;

import java.util.Objects;

import app.sdk.ads.core.lib.action.AdRefreshTask;
import app.net.util.Callback2;
import app.net.util.StatReporter;
import app.net.util.UrlHelper;
import app.telemetry.model.RequestContext;
import app.ad.parse.AdConfigParser;
import app.ad.parse.AltResponseHandler;
import app.net.request.ReportRequest;
import app.net.model2.ObjectResponse;
import app.cache.util.HashUtil;
import app.cache.util.Logger2;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class ConfigFetcher {

  public AppConfig settings;
  public boolean isLoading = false;
  /**
   * -1 marks that no attempt has been made; the lastFetchTime > 0 test lets the very first call
   * through without throttling.
   */
  public long lastFetchTime = -1;
  public boolean hasFetched = false;

  public ConfigFetcher(AppConfig ps) {
    this.settings = ps;
  }

  public void fetchConfig() {
    // Lets only one request run at a time; both callback paths reset the flag.
    if (isLoading) return;

    // Retry after 1 second until a response has arrived, then at most every 20 minutes
    int minInterval = hasFetched ? (20 * 60 * 1000) : 1000;

    // Example: before any response, an attempt 600 ms ago gives 600 < 1000, so the call returns.
    // After a response, an attempt 5 minutes ago gives 300000 < 1200000, so it also returns.
    if (lastFetchTime > 0 && (System.currentTimeMillis() - lastFetchTime) < minInterval) {
      return;
    }

    isLoading = true;
    // The time is taken when the request starts, so the interval counts from the attempt and not
    // from its completion.
    lastFetchTime = System.currentTimeMillis();

    Callback2 callback = new Callback2() {
      @Override
      public void onSuccess(Object data) {
        ObjectResponse response = (ObjectResponse) data;
        isLoading = false;

        if (response == null) {
          Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 158), NativeStringDecoder.decodeString(new byte[]{}, 25), null);
          return;
        }

        // Set once any non-null response arrives, even if its data is null, which switches the
        // throttle to 20 minutes.
        hasFetched = true;

        final RequestContext cfg = response.data;
        if (cfg == null) {
          Logger2.error(Base64XorKt.decodeText(new byte[]{}, 199), Base64XorKt.decodeText(new byte[]{}, 228), null);
          return;
        }

        // A config whose startedAt is equal to or older than the stored updateTime is ignored, so
        // reapplying the same config is skipped.
        if (cfg.startedAt <= settings.updateTime) {
          Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 174), Base64XorKt.decodeText(new byte[]{}, 253), null);
          return;
        }

        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 11), NativeStringDecoder.decodeString(new byte[]{}, 189), null);

        settings.applyConfig(true, response.payload, cfg);

        new AdRefreshTask().start();
      }

      @Override
      public void onError(int m, String s, @Nullable Object data) {
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 240);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendInt(new byte[]{}, 63, builder, m);
        TextHelper.appendAndLog(new byte[]{}, 249, builder, s, tag, null);
        // The next call may retry, but it is still throttled from the lastFetchTime recorded at
        // the start of this attempt.
        isLoading = false;
      }
    };

    // Throws NullPointerException before any request is built if no StatReporter instance exists.
    Objects.requireNonNull(StatReporter.getInstance());
    ReportRequest request = new ReportRequest();
    StringBuilder builder = new StringBuilder().append(UrlHelper.getBaseUrl());
    request.url = TextHelper.appendAndBuild(new byte[]{}, 180, builder);
    request.addParam(NativeStringDecoder.decodeString(new byte[]{}, 254), Base64XorKt.decodeText(new byte[]{}, 81));
    request.addParam(Base64XorKt.decodeText(new byte[]{}, 200), HashUtil.hash());
    request.parser = AdConfigParser.getInstance();
    // The response is parsed by AdConfigParser and then handed to the callback above through
    // AltResponseHandler.
    request.enqueue(new AltResponseHandler(callback));
  }

}
