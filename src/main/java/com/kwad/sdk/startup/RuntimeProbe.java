/*
 * Reads a probe configuration from the app config data and, when it is enabled, inspects another
 * library through reflection. It loads a named class with the context's class loader, calls a
 * static factory method, then calls two methods on the returned object for a version string and a
 * name string. It also records whether a second class exists. The result is sent through
 * CommercialReporter with ratio 0.01. startProbe queues this work on TaskScheduler, while probeNow
 * runs it on the caller's thread. The run ends without reporting when the config block is absent,
 * fails to parse, has enabled other than 1, or names a class that cannot be loaded.
 */
package com.kwad.sdk.startup;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.function.Transformer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskScheduler;
import com.kwad.sdk.utils.BaseContextUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class RuntimeProbe {

    @KsJson
    public static class ProbeConfig extends CommercialInfo {
        /**
         * Only 1 turns the probe on. Any other value, including the int default 0, ends runProbe.
         */
        public int enabled;
        public String className;
        public String factoryMethod;
        public String versionMethod;
        public String sdkNameMethod;
        public String checkClassName;
    }

    @KsJson
    public static class ProbeResult extends CommercialInfo {
        /**
         * This is 1 when checkClassName resolves and 0 otherwise, independent of whether className
         * loaded.
         */
        public int classExists;
        public String sdkVersion;
        public String sdkName;
    }

    public static void probeNow() {
        runProbe();
    }

    /**
     * start probe async
     */
    public static void startProbe() {
        TaskScheduler.execute(new Task() {
            @Override
            public final void doTask() {
                probeNow();
            }
        });
    }

    private static void runProbe() {
        // The transformer selects one nested object from the app config. optJSONObject yields null
        // when the key is missing or is not an object, and runProbe then returns.
        JSONObject appConfigData = SdkConfig2.getInstance().getAppConfigData(null, new Transformer<JSONObject, JSONObject>() {
            @Override
            public final JSONObject apply(JSONObject appConfig) {
                return appConfig.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 178));
            }
        });
        if (appConfigData == null) {
            return;
        }
        ProbeConfig config = new ProbeConfig();
        try {
            // Throwable is caught, so a malformed config block ends the run without reporting.
            config.parseJson(appConfigData);
        } catch (Throwable t) {
            return;
        }
        if (config.enabled != 1) {
            return;
        }

        // Only classes visible to the service context's class loader can be found.
        ProbeResult result = probe(ServiceProvider.getContext().getClassLoader(), config);

        if (result != null) {
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(Base64XorKt.decodeText(new byte[]{}, 67))
                        .setRatio(0.01).setType(NativeStringDecoder.decodeString(new byte[]{}, 70), Base64XorKt.decodeText(new byte[]{}, 135))
                        .setMessage(result).setLevel(com.kwai.adclient.kscommerciallogger.model.a.aUc));
        }
    }

    @Nullable
    private static ProbeResult probe(final ClassLoader loader, final ProbeConfig config) {
        // A class that cannot be loaded yields null, and runProbe then sends nothing.
        Class<?> clz = BaseContextUtils.loadClass(config.className, loader);
        if (clz == null) {
            return null;
        }

        ProbeResult result = new ProbeResult();
        result.classExists = BaseContextUtils.classExists(config.checkClassName) ? 1 : 0;

        // The factory result goes straight into callMethod without a null check. The casts need
        // both methods to return a String or null; any other type throws ClassCastException out of
        // probe, and runProbe does not catch it.
        Object obj = BaseContextUtils.callStaticMethod(clz, config.factoryMethod);
        result.sdkVersion = (String) BaseContextUtils.callMethod(obj, config.versionMethod);
        result.sdkName = (String) BaseContextUtils.callMethod(obj, config.sdkNameMethod);
        return result;
    }

}
