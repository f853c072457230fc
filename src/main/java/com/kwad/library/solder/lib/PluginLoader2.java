/*
 * Base loader whose doLoad only requires that a file exists at the given path, failing with code
 * 4001 otherwise. PluginDexLoader calls it before doing its own loading.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.ext.PluginError;
import com.x.q.NativeStringDecoder;

import java.io.File;

import app.util.crypto.Base64XorKt;

public class PluginLoader2 extends BasePlugin {

    public PluginLoader2(String id) {
        super(id);
    }

    @Override
    public void doLoad(Context context, String path) throws PluginError.LoadError {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 95)).append(path);
        checkFile(new File(path));
    }

    private static void checkFile(File file) throws PluginError.LoadError {
        if (!file.exists()) throw new PluginError.LoadError(Base64XorKt.decode(new byte[]{}, 91), 4001);
        // A path without the expected prefix is not rejected; only existence is enforced.
        if (!file.getAbsolutePath().trim().startsWith(Base64XorKt.decode(new byte[]{}, 250))) {
            new StringBuilder(Base64XorKt.decode(new byte[]{}, 206)).append(file.getAbsolutePath());
        }
    }
}
