// Stands in for ARouter (com.alibaba:arouter-api; its page routing needs the support library and
// routes found by scanning dex files). Routes come from addRouteGroup; navigation makes the page at
// the path: a Fragment (with the postcard's extras as arguments), an IProvider (initialised once and
// kept), or starts an Activity.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final String INTERCEPTOR_PATH = "/arouter/service/interceptor";
    private static Context context;

    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static void init(Context application) {
        context = application.getApplicationContext();
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean addRouteGroup(IRouteGroup group) {
        if (group == null) {
            return false;
        }
        group.loadInto(routes);
        return true;
    }

    public Postcard build(String path) {
        String group = path.startsWith("/") && path.indexOf('/', 1) > 0
                ? path.substring(1, path.indexOf('/', 1)) : "";
        return new Postcard(path, group);
    }

    public Object navigation(Context from, Postcard postcard) {
        if (INTERCEPTOR_PATH.equals(postcard.getPath())) {
            return provider(InterceptorServiceImpl.class, from);
        }
        RouteMeta meta;
        synchronized (this) {
            meta = routes.get(postcard.getPath());
        }
        if (meta == null) {
            return null;
        }
        Class<?> destination = meta.getDestination();
        try {
            if (IProvider.class.isAssignableFrom(destination)) {
                return provider(destination, from);
            }
            if (Activity.class.isAssignableFrom(destination)) {
                Context start = from != null ? from : context;
                Intent intent = new Intent(start, destination).putExtras(postcard.getExtras());
                if (!(start instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                start.startActivity(intent);
                return null;
            }
            Object page = destination.getConstructor().newInstance();
            if (page instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) page).setArguments(postcard.getExtras());
            } else if (page instanceof android.app.Fragment) {
                ((android.app.Fragment) page).setArguments(postcard.getExtras());
            }
            return page;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private synchronized Object provider(Class<?> type, Context from) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            try {
                provider = (IProvider) type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            provider.init(from != null ? from : context);
            providers.put(type, provider);
        }
        return provider;
    }

    /** ARouter's own interceptor service; this router has no interceptors to run. */
    public static final class InterceptorServiceImpl implements InterceptorService {
        @Override
        public void init(Context context) {
        }
    }
}
