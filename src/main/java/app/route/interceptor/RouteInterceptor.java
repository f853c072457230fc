/*
 * ARouter provider contract for a named interceptor with intercept, interrupt, flush, reset and
 * release hooks and an active flag.
 */
package app.route.interceptor;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteInterceptor extends IProvider {
    void flush();

    String getRouteName();

    boolean intercept();

    boolean isActive();

    void onInterrupt();

    void release();

    void reset();
}
