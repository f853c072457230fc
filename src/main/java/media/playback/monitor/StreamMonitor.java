/*
 * Implements Monitor by delegating to an Engine that the constructor obtains by reflection.
 * changeState must be called with 5 to register this object and the handler with the engine and
 * start a 500 ms polling timer, and with 4 to cancel that timer and set the engine to state 4.
 * recordTraffic converts a response's size and duration into bits per second and hands it to the
 * engine, while the bitrate getters read the engine's peak rate.
 */
package media.playback.monitor;

import com.x.q.NativeStringDecoder;

import app.net.logging.facade.Log2;
import app.util.crypto.Base64XorKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

public class StreamMonitor implements Monitor, Listener {

    /**
     * Assigned once in the constructor and read by every delegating method and, from the timer
     * thread, by MonitorTask.
     */
    public Engine engine = null;

    /**
     * Null until changeState(5) creates it, so the state-4 branch checks for null before
     * cancelling.
     */
    public Timer timer;

    public StreamMonitor(Provider provider) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class<?> clazz = null;

        // The engine is obtained reflectively through a static no-arg factory method
        try {
            clazz = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 0x47));
        } catch (ClassNotFoundException e) {
            Log2.LogFacade.errorFormatted(NativeStringDecoder.decodeString(new byte[]{}, 0xce), Base64XorKt.decodeText(new byte[]{}, 0x54));
        }

        Method engineFactory = clazz.getMethod(Base64XorKt.decodeText(new byte[]{}, 0xb3));
        if (engineFactory == null) {
            Log2.LogFacade.errorFormatted(NativeStringDecoder.decodeString(new byte[]{}, 0x83), Base64XorKt.decodeText(new byte[]{}, 0xb2));
        }

        // The factory's result is cast to Engine, so a factory returning another type throws
        // ClassCastException here.
        engine = (Engine) engineFactory.invoke(null);
        if (engine == null) {
            Log2.LogFacade.errorFormatted(Base64XorKt.decodeText(new byte[]{}, 0xeb), NativeStringDecoder.decodeString(new byte[]{}, 0xe0));
        }
    }


    @Override
    public float getQuality() {
        return -1;
    }

    @Override
    public float getBitrate(int i) {
        // The index is ignored, so every index yields the engine's peak rate narrowed from double
        // to float.
        return (float)engine.getPeakRate();
    }

    @Override
    public float getAverageBitrate() {
        // Forwards to getBitrate, so the average reported equals the engine's peak rate.
        return getBitrate(0);
    }

    @Override
    public Snapshot getSnapshot() {
        return null;
    }

    @Override
    public ArrayList<String> getLabels(int i) {
        return null;
    }

    @Override
    public Snapshot getLatestSnapshot() {
        return null;
    }

    /**
     * Acts only on states 4 and 5; any other value returns without touching the engine or timer.
     */
    public void changeState(int newState, Handler2 handler) {
        if (newState == 4) {
            if (timer != null) timer.cancel();
            engine.setState(4);
            return;
        }

        if (newState == 5) {
            // The listener and handler are registered before the engine enters state 5, so both
            // are in place for whatever the engine does on that change.
            engine.attachListener(this);
            engine.addHandler(handler);
            engine.setState(5);
            timer = new Timer(Base64XorKt.decodeText(new byte[]{}, 0x85));
            // The first poll runs 500 ms after scheduling, then every 500 ms on the timer's own
            // thread until state 4 cancels it.
            timer.schedule(new MonitorTask(this), 500, 500);
        }

    }

    @Override
    public void recordTraffic(long responseSize, long responseTime) {
        // A zero or negative duration is dropped, which also keeps the division below from
        // yielding infinity or a negative rate.
        if (responseTime <= 0) {
            return;
        }

        // Bits per second from a byte count and a duration in milliseconds
        double timeSeconds = (double)responseTime / 1000;
        // For example, 250000 bytes in 500 ms gives 0.5 s and 2000000 bits, so 4000000 bits per
        // second.
        double bitrate = ((double)responseSize * 8) / timeSeconds;

        // The engine receives the computed bitrate, the byte count as a double and the duration
        // still in milliseconds.
        engine.recordSample(bitrate, (double)responseSize, responseTime);
    }

    @Override
    public void attachSample(Sample sample, Map<String, Integer> metadata) {

    }

    @Override
    public void setTags(String tag, Map<String, Integer> metadata) {

    }
}
