package internal.dp.core.impl.view.anim.holder;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The content SDK's animation holder: its folder and entries, set up once by the SDK's start. */
public final class AdViewHolder {
    private static final AdViewHolder instance = new AdViewHolder();

    public AdViewHolderListener listener;
    public boolean initialized;
    public Context appContext;
    public File baseDir;
    public WeakHashMap<Object, Object> weakEntries;
    public List<Object> entryList;
    public Map<Object, Object> entryMap;
    public Map<Object, Object> extraMap;

    public static AdViewHolder getInstance() {
        return instance;
    }
}
