package app.dp.core.impl.feature.cleanup;

import android.content.Context;

import app.cleanup.AppContextHolder;

/** The context the content widgets build their views in: the running Application. */
public final class AdStatusHelper {

    public static Context RouteHandler = AppContextHolder.context;

    private AdStatusHelper() {
    }
}
