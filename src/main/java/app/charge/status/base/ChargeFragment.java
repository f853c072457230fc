/*
 * Status fragment built on BaseStatusFragment that reports a decoded source name, turns its header
 * on, and memoizes findViewById results per view id in a map that is emptied when the fragment's
 * view is destroyed.
 */
package app.charge.status.base;

import android.view.View;

import com.x.q.NativeStringDecoder;

import app.charge.status.base.BaseStatusFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChargeFragment extends BaseStatusFragment {
    
    /**
     * Holds only views that were actually found, so every entry belongs to the current view
     * hierarchy.
     */
    public Map<Integer, View> viewCache16 = new LinkedHashMap();
    
    @Override
    public String getSourceName() {
        return NativeStringDecoder.decodeString(new byte[]{-60}, 222);
    }
    
    @Override
    public boolean shouldShowHeader() {
        return true;
    }
    
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache16;
        // On a miss, the lookup goes through the root view. A null result, or no root yet, is
        // returned without being stored, so the id is looked up again on the next call.
        View cached = map.get(Integer.valueOf(id));
        if (cached == null) {
            View parent = getView();
            if (parent != null) {
                cached = parent.findViewById(id);
                if (cached != null) {
                    map.put(Integer.valueOf(id), cached);
                } else {
                    cached = null;
                }
            } else {
                cached = null;
            }
        }
        return cached;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    @Override
    public void clearViewCache() {
        viewCache16.clear();
    }
}
