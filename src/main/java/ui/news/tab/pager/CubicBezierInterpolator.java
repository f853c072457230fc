/*
 * Maps animation progress through a cubic Bézier curve whose end points are fixed at (0,0) and
 * (1,1) and whose two inner control points come from the constructor. getInterpolation solves the
 * curve's x polynomial for the curve parameter that matches the input, then evaluates the y
 * polynomial at that parameter. The three coefficient fields are scratch space that every call
 * rewrites.
 */
package ui.news.tab.pager;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.util.crypto.Base64XorKt;

public class CubicBezierInterpolator implements Interpolator {
    public PointF coefficientA;
    public PointF coefficientB;
    public PointF coefficientC;
    public PointF controlPoint1;
    public PointF controlPoint2;

    public CubicBezierInterpolator(double d, double d2, double d3, double d4) {
        PointF pointF = new PointF((float) d, (float) d2);
        PointF pointF2 = new PointF((float) d3, (float) d4);
        this.coefficientA = new PointF();
        this.coefficientB = new PointF();
        this.coefficientC = new PointF();
        // Only x is limited to [0,1], so x(t) never turns back and each input has one matching
        // parameter; y is left unbounded, so the output may overshoot 0 or 1.
        if (pointF.x < 0.0f || pointF.x > 1.0f) {
            throw new IllegalArgumentException(Base64XorKt.decode(new byte[]{}, 28));
        }
        if (pointF2.x < 0.0f || pointF2.x > 1.0f) {
            throw new IllegalArgumentException(Base64XorKt.decode(new byte[]{}, 145));
        }
        this.controlPoint1 = pointF;
        this.controlPoint2 = pointF2;
    }

    // Finds the curve parameter for x with Newton's method, then evaluates y at it.
    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        float f3 = f;
        // Starts with t equal to the input and runs at most 13 Newton steps, stopping once |x(t) -
        // input| < 0.001. For controls (0.25,0.1),(0.25,1) and input 0.5: c=0.75, b=-0.75, a=1,
        // x(0.5)=0.3125 and x'(0.5)=0.75, so t moves to 0.75.
        for (int i = 1; i < 14; i++) {
            PointF pointF2 = this.coefficientC;
            pointF2.x = this.controlPoint1.x * 3.0f;
            PointF pointF3 = this.coefficientB;
            pointF3.x = ((this.controlPoint2.x - this.controlPoint1.x) * 3.0f) - pointF2.x;
            this.coefficientA.x = (1.0f - pointF2.x) - pointF3.x;
            float f4 = (((this.coefficientA.x * f3) + this.coefficientB.x) * f3) + this.coefficientC.x;
            float f5 = (f4 * f3) - f;
            if (Math.abs(f5) < 0.001d) {
                break;
            }
            float f6 = this.coefficientC.x;
            float f7 = this.coefficientB.x * 2.0f;
            // Divides the error by the derivative x'(t) = 3at² + 2bt + c, written in Horner form.
            f3 -= f5 / ((((this.coefficientA.x * 3.0f * f3) + f7) * f3) + f6);
        }
        PointF pointF4 = this.coefficientC;
        pointF4.y = this.controlPoint1.y * 3.0f;
        PointF pointF5 = this.coefficientB;
        pointF5.y = ((this.controlPoint2.y - this.controlPoint1.y) * 3.0f) - pointF4.y;
        this.coefficientA.y = (1.0f - pointF4.y) - pointF5.y;
        return ((((this.coefficientA.y * f3) + this.coefficientB.y) * f3) + this.coefficientC.y) * f3;
    }
}
