/*
 * Wraps a TTVideoEngine obtained from DPVodManager and relays its callbacks to the inherited
 * player object. A repeating message 1001, resent every 60 ms by onMessage, reports the current
 * playback position. playTask, playback state 1 and render start schedule that tick; playback
 * states 0, 2 and 3 and onRelease remove it. When the engine reports playback state 3, the
 * suspended flag is set. Most listener callbacks then return early until render start, an error or
 * a new onSetOptions clears the flag. onSARChanged stores a sample aspect ratio, which
 * onVideoSizeChanged later uses to rescale reported heights.
 */
package app.player.net;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.dp.core.vod.DPVodManager;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.Error;
import com.x.q.NativeStringDecoder;

import java.util.Map;

import app.cache.util.HashUtil;
import app.cache.util.Logger2;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class VodPlayer extends PlayerBase {

    public TTVideoEngine engine;
    public PlaybackParams playbackParams;

    public boolean surfaceAvailable;
    public boolean suspended;
    public float aspectRatio;

    public TaskQueue tasks;

    public VodPlayer(Context context) {
        this.surfaceAvailable = false;
        this.suspended = false;
        // -1 marks the aspect ratio as unknown, so onVideoSizeChanged leaves heights uncorrected
        // until onSARChanged stores a positive value.
        this.aspectRatio = -1.0F;
        if (context != null) {
            context.getApplicationContext();
        }
        this.tasks = new TaskQueue();
        this.engine = DPVodManager.newPlayer();
        this.playbackParams = new PlaybackParams();
        this.playbackParams.setSpeed(1.0F);
        // Normal speed is applied before any source is set, so the engine starts at 1x.
        this.engine.setPlaybackParams(this.playbackParams);
    }

    @Override
    public void onMessage(Message msg) {
        // Progress tick: report the playback position and schedule the next tick
        if (msg.what == 1001) {
            // The position is read from the engine, or reported as 0 when there is no engine.
            if (this.player != null) {
                TTVideoEngine tTVideoEngine = this.engine;
                this.player.onProgress(tTVideoEngine != null ? tTVideoEngine.getCurrentPlaybackTime() : 0L);
            }
            // The tick schedules itself again, so position reports continue every 60 ms until
            // message 1001 is removed.
            this.handler.sendEmptyMessageDelayed(1001, 60L);
        }
    }

    @Override
    public void onRelease() {
        // Pending tasks and all handler messages are dropped before the engine is released, so no
        // progress tick runs against a released engine. Any exception from release is swallowed.
        this.surfaceAvailable = false;
        TaskQueue taskQueue = this.tasks;
        if (taskQueue != null) {
            taskQueue.clearTasks();
        }
        this.handler.removeCallbacksAndMessages(null);
        TTVideoEngine tTVideoEngine = this.engine;
        if (tTVideoEngine != null) {
            try {
                tTVideoEngine.release();
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public int getState() {
        // Engine states 1, 2 and 3 are passed through unchanged. Any other state, or a missing
        // engine, is reported as 0.
        TTVideoEngine tTVideoEngine = this.engine;
        if (tTVideoEngine != null) {
            int playbackState = tTVideoEngine.getPlaybackState();
            if (playbackState == 1) {
                return 1;
            }
            if (playbackState == 2) {
                return 2;
            }
            if (playbackState == 3) {
                return 3;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public void onSetOptions(String url, Map<String, String> options) {
        // Clearing suspended first keeps the new source's callbacks from being ignored after an
        // earlier state-3 suspension.
        this.suspended = false;
        TTVideoEngine tTVideoEngine = this.engine;
        if (tTVideoEngine != null) {
            // options must not be null; the id is read from it under a fixed key.
            String videoId = options.get(Base64XorKt.decodeText(new byte[]{}, 24));
            // A missing or empty id falls back to the MD5 of the URL, so the same URL always
            // produces the same id for the data loader.
            if (TextUtils.isEmpty(videoId)) {
                videoId = HashUtil.md5(url);
            }
            tTVideoEngine.setDirectUrlUseDataLoader(url, videoId);
        }
    }

    public Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // The tick is scheduled before play, so position reports start even if play throws;
            // exceptions from play are swallowed.
            handler.sendEmptyMessageDelayed(1001, 60L);
            TTVideoEngine tTVideoEngine = engine;
            if (tTVideoEngine != null) {
                try {
                    tTVideoEngine.play();
                } catch (Throwable th) {
                }
            }
        }
    };

    public final PlayerListener listener = new PlayerListener() {
        @Override
        public void onVideoStatusException(int status) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 217), Base64XorKt.decodeText(new byte[]{}, 238) + status, null);
            // An exception status ends any suspension before the error is passed to the player.
            suspended = false;
            if (player != null) {
                player.onError(status, NativeStringDecoder.decodeString(new byte[]{}, 92), null);
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {
            // Only logs, and only while not suspended.
            if (suspended) {
                return;
            }
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 104), NativeStringDecoder.decodeString(new byte[]{}, 132) + type, null);
        }

        @Override
        public void onSARChanged(int width, int height) {
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 40);
            StringBuilder builder = new StringBuilder();
            TextHelper.appendDecodedInt(new byte[]{}, 176, builder, width);
            Logger2.error(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 64)).append(height).toString(), null);
            // Example: a 4 by 3 sample ratio stores about 1.333. Float division by a zero height
            // does not throw; it yields Infinity, or NaN for 0 over 0. This callback runs even
            // while suspended.
            try {
                aspectRatio = ((float) width) / height;
            } catch (Throwable th) {
                aspectRatio = -1.0F;
            }
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            // Buffering progress is only logged; it is not forwarded to the player.
            if (suspended) {
                return;
            }
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 51), Base64XorKt.decodeText(new byte[]{}, 50) + percent, null);
        }

        @Override
        public void onCompletion(TTVideoEngine tTVideoEngine) {
            if (suspended) {
                return;
            }
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 2), NativeStringDecoder.decodeString(new byte[]{}, 123), null);
            // Completion reaches the player only when not suspended.
            if (player != null) {
                player.onComplete();
            }
        }

        @Override
        public void onError(Error error) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 183), NativeStringDecoder.decodeString(new byte[]{}, 239) + error.toString(), null);
            // error must not be null. Its code and text are forwarded, and any suspension ends.
            suspended = false;
            if (player != null) {
                player.onError(error.code, error.toString(), null);
            }
        }

        @Override
        public void onPrepare(TTVideoEngine tTVideoEngine) {
            // Only logs, and only while not suspended.
            if (suspended) {
                return;
            }
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 101), Base64XorKt.decodeText(new byte[]{}, 98), null);
        }

        @Override
        public void onPrepared(TTVideoEngine tTVideoEngine) {
            if (suspended) {
                return;
            }
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 219), NativeStringDecoder.decodeString(new byte[]{}, 90), null);
            // Here the engine's raw width and height are forwarded; no aspect-ratio correction is
            // applied on this path.
            if (player != null) {
                player.onPrepared();
                player.onVideoSizeChanged(tTVideoEngine.getVideoWidth(), tTVideoEngine.getVideoHeight());
            }
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine tTVideoEngine, int width, int height) {
            if (suspended) {
                return;
            }
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 197);
            StringBuilder builder = new StringBuilder();
            TextHelper.appendDecodedNumber(new byte[]{}, 27, builder, width);
            Logger2.error(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 249)).append(height).toString(), null);
            // Correct the reported height by the sample aspect ratio
            if (aspectRatio > 0.0F) {
                // Example: with a stored ratio of about 1.333, a reported height of 720 becomes
                // round(720 / 1.333) = 540, while the width stays as reported.
                height = Math.round(height / aspectRatio);
                String correctedTag = Base64XorKt.decodeText(new byte[]{}, 7);
                StringBuilder correctedBuilder = new StringBuilder();
                TextHelper.appendDecodedInt(new byte[]{}, 54, correctedBuilder, width);
                Logger2.error(correctedTag, correctedBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 105)).append(height).toString(), null);
            }
            if (player != null) {
                player.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine tTVideoEngine, int i) {
            if (suspended) {
                return;
            }
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 165), NativeStringDecoder.decodeString(new byte[]{}, 180) + i, null);
            // The mapping is 0 to -40 (tick stopped), 1 to -41 (tick started), 2 to -42 (tick
            // stopped) and 3 to -43 (suspended, tick stopped). Any other value reports -40 and
            // leaves the tick unchanged.
            int code = -40;
            if (i == 0) {
                handler.removeMessages(1001);
            } else if (i == 1) {
                code = -41;
                handler.sendEmptyMessageDelayed(1001, 60L);
            } else if (i == 2) {
                code = -42;
                handler.removeMessages(1001);
            } else if (i == 3) {
                // Setting suspended makes most later callbacks return early until onRenderStart
                // resumes playback.
                suspended = true;
                handler.removeMessages(1001);
                code = -43;
            }
            if (player != null) {
                player.onStateChanged(code, 0);
            }
        }

        @Override
        public void onRenderStart(TTVideoEngine tTVideoEngine) {
            // Rendering after a suspension restarts the tick silently, without logging or telling
            // the player.
            if (suspended) {
                suspended = false;
                handler.sendEmptyMessageDelayed(1001, 60L);
                return;
            }
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 225), NativeStringDecoder.decodeString(new byte[]{}, 141), null);
            // On a normal render start, the tick starts before the player is notified.
            handler.sendEmptyMessageDelayed(1001, 60L);
            if (player != null) {
                player.onRenderStart();
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine tTVideoEngine, int i) {
            if (suspended) {
                return;
            }
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 243), NativeStringDecoder.decodeString(new byte[]{}, 234) + i, null);
            if (player != null) {
                // Load states 1, 2 and 3 map to -31, -32 and -33; any other value maps to -30.
                player.onStateChanged(i == 1 ? -31 : i == 2 ? -32 : i == 3 ? -33 : -30, 0);
            }
        }
    };
}
