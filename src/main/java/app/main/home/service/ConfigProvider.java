/*
 * Service registered through the router annotation that supplies a configuration map with a single
 * entry, setting one key to false.
 */
package app.main.home.service;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.core.config.StringKeys;

@Service(
        function = {app.core.config.ConfigProvider.class},
        cache = 0
)
public final class ConfigProvider implements app.core.config.ConfigProvider {

    @Override
    public Map<String, Object> getConfig() {
        // A new map is built on each call, so one caller's changes do not reach another.
        Map config = MapsKt.hashMapOf(new Pair[]{
                TuplesKt.to(StringKeys.firstKey, false)
        });
        return config;
    }
}
