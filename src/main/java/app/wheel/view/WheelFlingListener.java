package app.wheel.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import app.wheel.timer.WheelScrollTask;

import java.util.concurrent.TimeUnit;

/*
 * Starts a scroll task on the wheel view when a fling is detected.
 * */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

	public final WheelView wheelView;

	/**
	 * @param wheelView The wheel view parameter
	 */
	public WheelFlingListener(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	/*
	 * velocityX: horizontal speed per second
	 * velocityY: vertical speed per second
	 * */
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// According to the vertical speed, roll the wheel view
		wheelView.ooOoOooo();
		// scheduleWithFixedDelay: Execute the task immediately, and then periodically thereafter
		wheelView.oOo00OOO = wheelView.oOO000.scheduleWithFixedDelay(new WheelScrollTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
		return true;
	}
}
