package app.lifecycle.group;

import android.app.Activity;
import android.content.Intent;

/** Hands a request to its target: an Activity registered for the path is started; a page made for it goes out
 * in the request's result (Builder). */
public class ItemAdapter {
    public final Object target;

    public ItemAdapter(Object target) {
        this.target = target;
    }

    public void process(UriRequest request, Builder builder) {
        if (target instanceof Class) {
            Intent intent = new Intent(request.context, (Class<?>) target).putExtras(request.extras);
            if (!(request.context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            request.context.startActivity(intent);
        }
    }
}
