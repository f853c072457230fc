// Stand-in for the content SDK's live card list (com.bytedance.sdk.dp.core.bulivecard): a plain RecyclerView
// that remembers the focused position.
package com.bytedance.sdk.dp.core.bulivecard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LiveCardRecyclerView extends RecyclerView {
    /** The focused position. */
    public int o0Oo0ooo;
    /** Whether it is set up. */
    public boolean oO00oOo0_3;
    public boolean playing;

    public LiveCardRecyclerView(Context context) {
        super(context);
    }

    public LiveCardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInit(boolean init) {
        this.oO00oOo0_3 = init;
    }

    /** Plays or stops the card at a position. */
    public void o0Oo0ooo(int position, boolean play) {
        this.o0Oo0ooo = position;
        this.playing = play;
    }

    /** Moves the focus to a position. */
    public void ooOoOooo(int position) {
        this.o0Oo0ooo = position;
    }

    /** Whether a child shows on screen. */
    public boolean oO00oOo0(View child) {
        return child != null && child.getLocalVisibleRect(new Rect());
    }
}
