package app.circularreveal.anim;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A view that can be revealed as a growing circle: it keeps a drawing cache while the reveal animation runs, and
 * hands its own drawing to its {@link RevealHelper}, which clips it to the circle.
 */
public interface CircularRevealWidget {

    void buildRevealCache();

    void destroyRevealCache();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int color);

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    /** Draws the view's own content, without the reveal. */
    void drawContent(Canvas canvas);

    boolean isContentOpaque();

    /** The reveal circle: its centre and radius in the view's coordinates. */
    class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;
    }
}
