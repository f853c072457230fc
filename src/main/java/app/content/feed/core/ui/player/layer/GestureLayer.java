/*
 * Turns touch gestures on this player layer into video events and posts them to the video handler.
 * The constructor wraps gestureListener in a GestureDetector and sets a LayerTouchListener built
 * from this layer as the touch listener. Down, long press, confirmed single tap and double tap
 * each create a VideoEvent with its own code and send it as message 111 to the handler of the
 * inherited videoHandler field. Other gestures are only logged. The playback and log callbacks do
 * nothing, and getView returns the layer itself.
 */
package app.content.feed.core.ui.player.layer;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.cache.util.Logger2;
import player.event.DetailVideoHandler;
import player.event.EventCode;
import player.event.VideoEvent;
import app.content.feed.core.ui.player.AdContext;

public class GestureLayer extends InfoFragment implements AdContext {

    // Gestures are sent to the video handler as events: 11 down, 12 long press, 13 single tap, 14 double tap.
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 132), Base64XorKt.decode(new byte[]{}, 113), null);
            // Returns false and posts nothing. The single tap is reported from
            // onSingleTapConfirmed instead, which GestureDetector calls only when no second tap
            // follows, so one tap gives code 13 and a double tap gives only 14.
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 181), Base64XorKt.decode(new byte[]{}, 50), null);
            // Reads videoHandler at gesture time, so it must be set before touches arrive; a null
            // videoHandler or a null handler field throws here.
            DetailVideoHandler detailHandler = GestureLayer.this.videoHandler;
            EventCode videoEvent = new VideoEvent();
            videoEvent.code = 14;
            Handler handler = detailHandler.handler;
            // obtainMessage sets what to 111 and obj to the event; sendMessage queues it, so the
            // handler sees it later on its own looper rather than during this touch.
            handler.sendMessage(handler.obtainMessage(111, videoEvent));
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 71), Base64XorKt.decode(new byte[]{}, 171), null);
            return false;
        }


        @Override
        public boolean onDown(MotionEvent e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 221), Base64XorKt.decode(new byte[]{}, 244), null);
            DetailVideoHandler detailHandler = GestureLayer.this.videoHandler;
            EventCode videoEvent = new VideoEvent();
            videoEvent.code = 11;
            Handler handler = detailHandler.handler;
            handler.sendMessage(handler.obtainMessage(111, (Object) videoEvent));
            // Returning true reports the down as handled, and the detector passes that result back
            // from onTouchEvent for the down event.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 149), Base64XorKt.decode(new byte[]{}, 53), null);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 85), NativeStringDecoder.decodeString(new byte[]{}, 68), null);
            DetailVideoHandler detailHandler = GestureLayer.this.videoHandler;
            EventCode videoEvent = new VideoEvent();
            videoEvent.code = 12;
            Handler handler = detailHandler.handler;
            handler.sendMessage(handler.obtainMessage(111, (Object) videoEvent));
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 161), NativeStringDecoder.decodeString(new byte[]{}, 26), null);
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Logger2.error(Base64XorKt.decode(new byte[]{}, 208), Base64XorKt.decode(new byte[]{}, 47), null);

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 95), Base64XorKt.decode(new byte[]{}, 202), null);
            DetailVideoHandler detailHandler = GestureLayer.this.videoHandler;
            EventCode videoEvent = new VideoEvent();
            videoEvent.code = 13;
            Handler handler = detailHandler.handler;
            handler.sendMessage(handler.obtainMessage(111, (Object) videoEvent));
            return true;
        }
    };
    /**
     * Public, and assigned once in the constructor from gestureListener.
     */
    public GestureDetector gestureDetector;


    public GestureLayer(@NonNull Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        setOnTouchListener(new LayerTouchListener(this));
    }

    /**
     * These player callbacks are empty, so this layer does not react to playback state.
     */
    @Override
    public void onPlayStart() {

    }

    @Override
    public void onProgress(long j) {

    }

    @Override
    public void onVideoSizeChanged(int i2, int i3) {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayComplete() {

    }

    @Override
    public void onInfo(int i2, int i3) {

    }

    @Override
    public void onEvent(EventCode event) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void log(int type, String msg, Throwable error) {

    }
}
