package app.ad.api.store;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines.StateHolder;

public final class ParamCache {

    private final StateHolder<Map<String, String>> params = new StateHolder<>(false, StateHolder.Mode.Default);

    @Nullable
    private Map<String, String> current;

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
        this.current = params != null ? MapsKt.toMap(params) : null;
        if (params != null) {
            this.params.setValue(this.current);
        }
        else {
            this.params.setValue(null);
        }
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    // Returns a copy of the cached params, or null when none is set
    @Nullable
    public final synchronized Map<String, String> getParams() {
        Map<String, String> map = null;
        if (current != null) {
            map = MapsKt.toMap(current);
        }
        return map;
    }
}
