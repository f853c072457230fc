package app.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import app.route.registry.FeatureFlags;

/**
 * The launch steps the Application runs, in this order: {@link #onAttach(Context)} when its base
 * context is attached; then {@link #start(Context)}: {@link #onLaunch()}, process init
 * ({@link #reportFailure(String, boolean)}), {@link #initFeatures()} and {@link #setup()}.
 */
public abstract class BaseStartup {

    private final Application application;
    private final Map<String, Boolean> flags = new HashMap<>();
    private String applicationId;
    private String overrideApplicationId;

    public BaseStartup(Application application) {
        this.application = application;
    }

    public Application getAppContext() {
        return application;
    }

    public void setFlag(String name, boolean enabled) {
        flags.put(name, enabled);
    }

    public boolean getFlag(String name) {
        Boolean value = flags.get(name);
        return value != null && value;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getOverrideApplicationId() {
        return overrideApplicationId;
    }

    public void setOverrideApplicationId(String overrideApplicationId) {
        this.overrideApplicationId = overrideApplicationId;
    }

    /** Called from Application.attachBaseContext. */
    public void onAttach(Context context) {
        onAttach();
    }

    public void onAttach() {
    }

    /** Called from Application.onCreate: runs the launch steps for the current process. */
    public void start(Context context) {
        onLaunch();
        String process = currentProcessName();
        reportFailure(process, !application.getPackageName().equals(process));
        initFeatures();
        setup();
    }

    public void onLaunch() {
    }

    /** Process init: {@code skipInit} is true outside the main process. */
    public void reportFailure(String processSuffix, boolean skipInit) {
    }

    public void initFeatures() {
    }

    public void setup() {
    }

    public String getSdkKey() {
        return "";
    }

    public FeatureFlags getConfig() {
        return FeatureFlags.FlagsHolder.getDisabled();
    }

    public abstract String getProcessName();

    private String currentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        return application.getPackageName();
    }
}
