package app.bubble;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetBubbleParams;

import app.ui.fragment.delegate.DefaultElement;

/** The bubble element the widget factory hands back (loadBubble): its name and the params it was made with. */
public class BubbleData extends DefaultElement {
    public final String name;
    public final DPWidgetBubbleParams params;

    public BubbleData(String name, DPWidgetBubbleParams params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void reportShow() {
    }
}
