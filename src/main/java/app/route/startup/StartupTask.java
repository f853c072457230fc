/*
 * ARouter provider whose whole contract is a single no-argument execute call.
 */
package app.route.startup;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface StartupTask extends IProvider {
    void execute();
}
