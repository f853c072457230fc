package app.wheel.timer;

import com.contrarywind.view.WheelView;

/**
 * One 5 ms step of a wheel's fling: moves the wheel by the distance its speed covers in the step, lets friction slow
 * it, and ends the scroll task once a step moves less than a pixel.
 */
public final class WheelScrollTask implements Runnable {

    private static final float STEP_SECONDS = 0.005f;
    private static final float FRICTION = 0.95f;

    private final WheelView wheelView;
    private float velocity;

    public WheelScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocity = velocityY;
    }

    @Override
    public void run() {
        final int dy = Math.round(velocity * STEP_SECONDS);
        if (dy == 0) {
            wheelView.ooOoOooo();
            return;
        }
        velocity *= FRICTION;
        wheelView.post(() -> wheelView.scrollBy(0, -dy));
    }
}
