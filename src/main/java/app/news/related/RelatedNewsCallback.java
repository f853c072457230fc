package app.news.related;

import app.net.model2.ItemsResponse;
import app.net.util.Callback2;

/** The answer to the article page's related-articles request: the articles go to the page's presenter. */
public class RelatedNewsCallback implements Callback2 {
    public final AdViewModel model;

    public RelatedNewsCallback(AdViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof ItemsResponse) {
            model.onRelated(((ItemsResponse) data).getItems());
        }
    }

    @Override
    public void onError(int code, String message, Object data) {
    }
}
