package app.core.common.base.lib.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cleanup.AppContextHolder;
import app.core.viewmodel.BaseStartup;
import app.router.ServiceRegistry;
import sdk.module.loader.AppInitCallback;

/**
 * Application base: makes the launch delegate ({@link #createConfig()}) and runs it, and runs the
 * AppInitCallback modules found through the service registry, highest priority first.
 */
public abstract class ChargeRepository extends Application {

    private BaseStartup startup;
    private List<AppInitCallback> modules = Collections.emptyList();

    public abstract BaseStartup createConfig();

    public BaseStartup getStartup() {
        return startup;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContextHolder.init(this);
        app.core.viewmodel.AppContextHolder.init(this);
        ServiceRegistry.init(this);
        startup = createConfig();
        startup.onAttach(base);
        modules = new ArrayList<>(ServiceRegistry.load(AppInitCallback.class).getAll());
        Collections.sort(modules, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        boolean main = isMainProcess();
        for (AppInitCallback module : modules) {
            module.onAttachBaseContext(this, base, main);
            module.attach(this, base, main);
            module.initialize(this, base, main);
            module.init(this, base, main);
            module.initInMainProcess(this, base, main);
            module.onInitialized(this, base, main);
            module.onBaseContextAttached(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startup.start(this);
        boolean main = isMainProcess();
        for (AppInitCallback module : modules) {
            module.onCreate(this, this, main);
            module.onPostInit(this, main);
            module.onMainProcessInit(this, main);
            module.onMainProcessChanged(this, main);
            module.onCreate(this, main);
            module.onReady(this, main);
            module.init(this, main);
            module.initIfPrimary(this, main);
        }
        for (AppInitCallback module : modules) {
            module.onAppCreate(this);
            module.onAppCreated(this);
            module.onStart(this);
            module.onCreate(this);
            module.onPostInit(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (AppInitCallback module : modules) {
            module.onTrimMemory(this, level);
            module.onLevelChanged(this, level);
            module.onLevel(this, level);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (AppInitCallback module : modules) {
            module.onLowMemory(this);
        }
    }

    @Override
    public void onTerminate() {
        for (AppInitCallback module : modules) {
            module.onAppTerminate(this);
            module.onAppStopped(this);
            module.onStop(this);
            module.onTerminate(this);
        }
        super.onTerminate();
    }

    private boolean isMainProcess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            return name == null || name.equals(getPackageName());
        }
        return true;
    }
}
