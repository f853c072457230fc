package app.circularreveal.anim;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Draws a {@link CircularRevealWidget}: its content clipped to the reveal circle, the scrim over it, and the overlay at the centre. */
public final class RevealHelper {

    public final View view;
    public final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable overlayDrawable;
    private final Path path = new Path();
    private CircularRevealWidget.RevealInfo revealInfo;

    public RevealHelper(View view) {
        this.view = view;
        scrimPaint.setColor(Color.TRANSPARENT);
    }

    public CircularRevealWidget.RevealInfo getRevealInfo() {
        return revealInfo;
    }

    public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
        this.revealInfo = revealInfo;
        view.invalidate();
    }

    public boolean isOpaque() {
        return revealInfo == null && ((CircularRevealWidget) view).isContentOpaque();
    }

    public void draw(Canvas canvas) {
        int saved = canvas.save();
        if (revealInfo != null) {
            path.rewind();
            path.addCircle(revealInfo.centerX, revealInfo.centerY, revealInfo.radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        ((CircularRevealWidget) view).drawContent(canvas);
        if (Color.alpha(scrimPaint.getColor()) != 0) {
            canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
        }
        if (overlayDrawable != null && revealInfo != null) {
            Rect bounds = overlayDrawable.getBounds();
            canvas.translate(revealInfo.centerX - bounds.width() / 2f, revealInfo.centerY - bounds.height() / 2f);
            overlayDrawable.draw(canvas);
        }
        canvas.restoreToCount(saved);
    }
}
