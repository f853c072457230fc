/*
 * Frame layout that sends its drawing and opacity checks through a RevealHelper built around
 * itself. That helper holds the reveal info, the scrim paint and an overlay drawable, all set
 * through the CircularRevealWidget methods here. Setters change helper state and then invalidate
 * the helper's view so the change is redrawn. drawContent and isContentOpaque reach the superclass
 * draw and isOpaque directly, bypassing the overrides that go through the helper.
 */
package app.circularreveal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.circularreveal.anim.CircularRevealWidget;
import app.circularreveal.anim.RevealHelper;
import app.ui.component.widget.layout.BaseRevealLayout;

public class CircularRevealFrameLayout extends BaseRevealLayout implements CircularRevealWidget {

    /**
     * Created in a field initializer, which runs only after the superclass constructor returns;
     * until then the field is null, hence the null guards in draw and isOpaque.
     */
    @NonNull
    public final RevealHelper revealHelper = new RevealHelper(this);

    public CircularRevealFrameLayout(Context context) {
        this(context, null);
    }

    public CircularRevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper may still be unset while the superclass constructor runs
        if (this.revealHelper != null) {
            this.revealHelper.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        revealHelper.overlayDrawable = drawable;
        revealHelper.view.invalidate();
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return revealHelper.overlayDrawable;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        revealHelper.scrimPaint.setColor(color);
        revealHelper.view.invalidate();
    }

    @Override
    public int getCircularRevealScrimColor() {
        return revealHelper.scrimPaint.getColor();
    }

    @Nullable
    @Override
    public RevealInfo getRevealInfo() {
        return revealHelper.getRevealInfo();
    }

    @Override
    public void setRevealInfo(@Nullable RevealInfo revealInfo) {
        revealHelper.setRevealInfo(revealInfo);
    }

    @Override
    public boolean isOpaque() {
        // Same construction-time guard as in draw, since the field is still null while the
        // superclass constructor runs.
        if (revealHelper != null) {
            return revealHelper.isOpaque();
        }
        return super.isOpaque();
    }

    @Override
    public void buildRevealCache() {
        // Only checks that the helper exists, throwing NullPointerException if it is not yet set.
        Objects.requireNonNull(revealHelper);
    }

    @Override
    public void destroyRevealCache() {
        Objects.requireNonNull(revealHelper);
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Calls the superclass draw directly; calling this.draw here would go back through the
        // overridden draw and the helper instead.
        super.draw(canvas);
    }

    @Override
    public boolean isContentOpaque() {
        return super.isOpaque();
    }
}
