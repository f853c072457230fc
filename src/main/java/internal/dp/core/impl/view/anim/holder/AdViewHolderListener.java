package internal.dp.core.impl.view.anim.holder;

/** The listener the content SDK's start hands to the animation holder. */
public class AdViewHolderListener {
}
