/*
 * Holds a pendant's integer id and the View shown for it, both as public mutable fields. toString
 * joins decoded text pieces with the id and the view into one string.
 */
package app.redpacket.pendant;

import android.view.View;

import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;

/**
 * 悬浮窗状态类
 * 记录红包悬浮窗的标识和视图
 */
public class PendantState {
    /**
     * 悬浮窗ID
     */
    public int pendantId;
    
    /**
     * 悬浮窗视图对象
     */
    public View pendantView;

    /**
     * 创建悬浮窗状态对象
     * @param id 悬浮窗ID
     * @param view 悬浮窗视图
     */
    public PendantState(int id, View view) {
        this.pendantId = id;
        this.pendantView = view;
    }

    @Override
    public String toString() {
        // Concatenates decoded text, the id, more decoded text, the view's own toString and a
        // closing brace; a null view prints as "null".
        return NativeStringDecoder.decodeString(new byte[]{}, 204)
                + pendantId
                + Base64XorKt.decodeText(new byte[]{}, 28)
                + pendantView
                + "}";
    }
}
