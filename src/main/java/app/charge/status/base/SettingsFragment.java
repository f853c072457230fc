/*
 * Status fragment built on BaseStatusFragment that reports a decoded source name and memoizes
 * findViewById results per id. The memo lives from the first successful lookup until onDestroyView
 * clears it.
 */
package app.charge.status.base;

import android.view.View;

import app.charge.status.base.BaseStatusFragment;
import app.util.crypto.Base64XorKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsFragment extends BaseStatusFragment {
    
    /**
     * Entries point into one view hierarchy and must not outlive it.
     */
    public Map<Integer, View> viewCache15 = new LinkedHashMap();
    
    @Override
    public String getSourceName() {
        return Base64XorKt.decodeText(new byte[]{}, 3);
    }
    
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache15;
        View cached = map.get(Integer.valueOf(id));
        // Before the view exists, getView() is null and the method returns null without touching
        // the map.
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
        // Runs after the superclass teardown, so later lookups start from an empty map against the
        // new view.
        clearViewCache();
    }
    
    @Override
    public void clearViewCache() {
        viewCache15.clear();
    }
}
