package internal.dp.core.impl.view.anim.holder;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the animation holder (AdViewHolder) has been set up by the content SDK's start. */
public final class AnimationInitFlag {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
