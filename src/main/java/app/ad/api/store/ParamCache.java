package app.ad.api.store;

import java.util.Map;

import kotlin.Result;
import kotlin.collections.MapsKt__MapsKt;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines.StateHolder;

public final class ParamCache {

    private final StateHolder<Map<String, String>> params = new StateHolder<>(false, null, 3, null);

    private long lastUpdateTime;

    @NotNull
    public final Flow<Map<String, String>> observeParams() {
        return params.getState().asFlow();
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final synchronized void setParams(@Nullable Map<String, String> params) {
        // Store a copy so later changes to the caller's map are not seen here
        if (params != null) {
            this.params.setValue(MapsKt__MapsKt.toMap(params));
        }
        else {
            this.params.setValue(null);
        }
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    // Returns a copy of the cached params, or null when none is set or the result is a failure
    @Nullable
    public final synchronized Map<String, String> getParams() {
        Result<Map<String, String>> result = this.params.getResult();
        Map<String, String> map = null;
        if (result != null && !Result.isFailure_impl(result.unbox_impl())) {
            Object value = result.unbox_impl();
            Map<String, String> current = (Map<String, String>) (Result.isFailure_impl(value) ? null : value);
            if (current != null) {
                map = MapsKt__MapsKt.toMap(current);
            }
        }
        return map;
    }
}
