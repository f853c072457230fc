/*
 * Declares the named parts of an ad layout (container, icon, title, logo, media, close and
 * call-to-action views) plus an integer ad type. Only the two view lists are marked non-null;
 * every single-view getter may return null.
 */
package app.ad.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdViewSlots {
    int getAdType();

    @Nullable
    View getContainerView();

    @Nullable
    ImageView getIconView();

    @Nullable
    TextView getTitleView();

    @Nullable
    TextView getPaddingTarget();

    @Nullable
    View getLogoView();

    @Nullable
    ViewGroup getMediaContainer();

    @Nullable
    View getCloseView();

    @NotNull
    List<View> getContentView();

    @NotNull
    List<View> getNonClickViews();

    @Nullable
    View getCtaView();

    @Nullable
    TextView getCtaTextView();

    @Nullable
    ViewGroup getAdContainer();
}
