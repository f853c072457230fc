package com.kwad.library.solder.lib.model;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.info.PluginRecord;

/**
 * An installed version whose file was verified; higher versions sort first.
 */
public final class InstalledVersion extends PluginRecord implements Comparable<InstalledVersion> {
    public boolean installed;

    @Override
    public int compareTo(@NonNull InstalledVersion another) {
        return -version.compareTo(another.version);
    }
}
