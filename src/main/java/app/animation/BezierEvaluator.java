/*
 * Computes points on a cubic Bezier curve for a property animation, taking the start and end
 * points from the animator and both middle control points from the constructor, with field t used
 * as the first control point and controlPoint2 as the second.
 */
package app.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {


    //自定义的贝塞尔曲线的控制点
    public PointF t;
    public PointF controlPoint2;

    /**
     * Reused on every call, so each evaluate returns this same instance with new coordinates, and
     * a caller that keeps a returned point sees it change on the next frame.
     */
    public PointF result = new PointF();

    /**
     * 设置两个控制点
     */
    public BezierEvaluator(PointF t, PointF controlPoint2) {
        this.t = t;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;

        // The four weights always sum to 1; at fraction 0.5 they are 0.125, 0.375, 0.375 and
        // 0.125, while fraction 0 yields the start point and fraction 1 the end point.
        final float oneMinusT = 1 - fraction;
        float tSquared = fraction * fraction;
        float tCubed = tSquared * fraction;
        float oneMinusTSquared = oneMinusT * oneMinusT;
        float oneMinusTCubed = oneMinusTSquared * oneMinusT;
        result.x = oneMinusTCubed * startPoint.x + 3 * oneMinusTSquared * fraction * t.x + 3 * oneMinusT * tSquared * controlPoint2.x + tCubed * endPoint.x;
        result.y = oneMinusTCubed * startPoint.y + 3 * oneMinusTSquared * fraction * t.y + 3 * oneMinusT * tSquared * controlPoint2.y + tCubed * endPoint.y;


        /*
             三阶贝塞尔的公式：s(t) = (1-t)³*P0 + 3*(1-t)²*t*P1 + 3*(1-t)*t²*P2+ t³*P3
         */

        return result;
    }
}
