/*
 * Gives do-nothing, null or zero defaults for several IDPElement methods, so a subclass needs to
 * implement only the remaining ones.
 */
package app.ui.fragment.delegate;

import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.List;

public abstract class DefaultElement implements IDPElement {


    @Override
    public void refresh() {

    }


    @Override
    public List<IDPNativeData> getApiDatas() {
        // Returns null, not an empty list, so callers must check for null.
        return null;
    }

    @Override
    public void showInnerPush() {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public long getPublishTime() {
        // A publish time of zero means no value is set.
        return 0L;
    }

    @Override
    public int getCommentCount() {
        return 0;
    }
}
