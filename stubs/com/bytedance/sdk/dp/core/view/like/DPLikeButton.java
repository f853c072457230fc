// Stand-in for the content SDK's like button (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; a tap turns
// the like over and tells the listener the app set (app.animation.LikeButtonListener); it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.animation.LikeButtonListener;

public class DPLikeButton extends ImageView {
    /** Whether it is liked. */
    public boolean oOO0OOoo;
    public Object onLikeListener;

    public DPLikeButton(Context context) {
        this(context, null);
    }

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setLiked(!oOO0OOoo);
            if (onLikeListener instanceof LikeButtonListener) {
                if (oOO0OOoo) {
                    ((LikeButtonListener) onLikeListener).onLike(this);
                } else {
                    ((LikeButtonListener) onLikeListener).onUnlike(this);
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.oOO0OOoo = liked;
        setSelected(liked);
    }

    public void setOnLikeListener(Object listener) {
        this.onLikeListener = listener;
    }

    /** Stops the like animation. */
    public void o0Oo0ooo() {
        clearAnimation();
    }
}
