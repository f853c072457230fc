/*
 * Base class for a loadable plugin: subclasses supply doLoad, and load runs it and marks the
 * plugin loaded only if it returns without throwing. The loaded flag is written under a private
 * lock, while callers set id, key, version and info after construction. The constructor reads the
 * shared settings from PluginManager, so a plugin can be created only after the manager is
 * initialized.
 */
package com.kwad.library.solder.lib.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginSettings;
import com.kwad.library.solder.lib.info.PluginInfo;

import java.io.File;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public abstract class BasePlugin {
    /**
     * Zero-length array used only as the monitor for the loaded flag.
     */
    private final byte[] lock = new byte[0];

    public PluginInfo pluginInfo;
    private final String pluginName;
    public PluginSettings settings;
    public String pluginId;
    public String pluginKey;
    public String mVersion;
    public File file;
    /**
     * Read without the lock first as a fast path; once true it never returns to false.
     */
    private boolean loaded = false;

    public BasePlugin(String name) {
        this.pluginName = name;
        // The key equals the name until setPluginKey replaces it.
        this.pluginKey = name;
        // Throws RuntimeException if PluginManager has not run init.
        this.settings = PluginManager.getInstance().getSettings();
    }

    private void markLoaded() {
        if (loaded)
            return;

        synchronized (lock) {
            loaded = true;
        }
    }

    public abstract void doLoad(Context context, String loadFrom) throws PluginError.LoadError;

    public final BasePlugin setPluginInfo(@NonNull PluginInfo info) {
        pluginInfo = info;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public final void setPluginKey(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    @Override
    public String toString() {
        return TextHelper.appendStringTwoChars(
                new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 34)),
                pluginName, '\'', '}');
    }

    public final String getId() {
        return pluginId;
    }

    public final String getVersion() {
        return mVersion;
    }

    public final boolean isLoaded() {
        if (loaded)
            return true;

        synchronized (lock) {
            return loaded;
        }
    }

    /**
     * If doLoad throws, the flag stays false, so a later call runs doLoad again.
     */
    public final void load(Context context, String source) throws PluginError.LoadError {
        doLoad(context, source);
        markLoaded();
    }

    public final String getPluginName() {
        return pluginName;
    }

    /**
     * Null until setPluginInfo has attached info.
     */
    public final String getPluginSource() {
        if (pluginInfo != null)
            return pluginInfo.nativeLibDir;

        return null;
    }
}
