/*
 * Holds the metadata for one plugin as public mutable fields: name, version, file location and
 * size, install and dex state, native library directory, dependencies, exported class names,
 * free-form properties and its class loader. compareTo casts its argument to PluginInfo and
 * delegates to compareVersion, so sorting a list of these puts the greatest version string first.
 * toString joins the fields into a single line of text.
 */
package com.kwad.library.solder.lib.info;

import androidx.annotation.NonNull;

import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;

import app.util.crypto.Base64XorKt;

public final class PluginInfo implements Comparable {
    public List<String> dependencies;

    public long fileSize;

    public boolean fromAssets;

    public boolean installed;

    public String nativeLibDir;

    public List<String> exportedClasses;

    public String pluginName;

    public String pluginPath;

    public ClassLoader classLoader;

    public String signature;
    public String version;
    public boolean dexOptimized = false;
    public boolean enabled = true;
    /**
     * Starts empty with an initial capacity of 10, so callers can put entries without a null
     * check.
     */
    public HashMap<String, String> properties = new HashMap<>(10);

    @Override
    public int compareTo(@NonNull Object another) {
        // An argument that is not a PluginInfo fails here with a ClassCastException.
        return compareVersion((PluginInfo) another);
    }

    // Reversed string order, so higher versions sort first
    private int compareVersion(@NonNull PluginInfo another) {
        // The comparison is lexicographic, not numeric: "9".compareTo("10") is positive because
        // '9' > '1', so negating it places "9" before "10". A null version on either side throws a
        // NullPointerException.
        return -version.compareTo(another.version);
    }

    @Override
    public String toString() {
        // Each field is preceded by a decoded label, and string fields are closed with a single
        // quote so empty or null values stay visible.
        final StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 171));
        sb.append(pluginName).append('\'');
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 133)).append(version).append('\'');
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 234)).append(pluginPath).append('\'');
        sb.append(Base64XorKt.decodeText(new byte[]{}, 43)).append(fileSize);
        sb.append(Base64XorKt.decodeText(new byte[]{}, 69)).append(installed);
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 81)).append(nativeLibDir).append('\'');
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 220)).append(dexOptimized);
        sb.append(Base64XorKt.decodeText(new byte[]{}, 24)).append(enabled);
        sb.append(Base64XorKt.decodeText(new byte[]{}, 218)).append(properties);
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 193)).append(dependencies);
        sb.append(Base64XorKt.decodeText(new byte[]{}, 53)).append(exportedClasses);
        sb.append('}');
        return sb.toString();
    }
}
