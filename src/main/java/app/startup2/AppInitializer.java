/*
 * Startup task whose init step does nothing and whose execute step initializes AdContext.LogUtil.
 */
package app.startup2;

import android.content.Context;

import app.route.startup.StartupTask;

public final class AppInitializer implements StartupTask {
    
    @Override
    public void init(Context context) {
    }
    
    @Override
    public void execute() {
        AdContext.LogUtil.init();
    }
}
