package app.ui.swipe;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    // Shrinks a page around its centre the further it is from the current position.
    @Override
    public void transformPage(View view, float position) {
        if (view == null) {
            return;
        }
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        view.setPivotX(pageWidth / 2f);
        view.setPivotY(pageHeight / 2f);

        float scaleFactor = 1 - Math.abs(position) * 0.2f;
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
    }
}
