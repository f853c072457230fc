/*
 * Adapts a dislike interaction callback to the Bridge protocol. One of three event ids selects the
 * callback method to run, and selection details are read from the value set.
 */
package com.bytedance.sdk.openadsdk.dislike.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.bridge.values.Transaction2;

public class DislikeBridge implements Bridge {

    private ValueSet valueSet;

    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeBridge(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
        // values() returns this shared default set unchanged for every instance.
        valueSet = Transaction2.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no callback, every call is a no-op returning null.
        if (callback == null) {
            return null;
        }
        switch (i) {
            case 244101:
                callback.onShow();
                break;
            case 244102:
                // For a selection, slots 0, 1 and 2 hold the position, the text and the enforce
                // flag, in that order.
                int position = valueSet.intValue(0);
                String value = valueSet.objectValue(1, String.class);
                boolean enforce = valueSet.booleanValue(2);
                callback.onSelected(position, value, enforce);
                break;
            case 244103:
                callback.onCancel();
                break;
            default:
                break;
        }

        // The result is always null, whatever the id.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

}
