/*
 * ARouter provider that exposes page, detail and fallback classes, a Callbacks resolver and a
 * readiness check, plus setters for enabled, level and sync state.
 */
package app.route.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.binding.layout.Callbacks;

public interface RouteProvider extends IProvider {
    Class<?> getDetailClass();

    Class<?> getFallbackClass();

    Class<?> getPageClass();

    Callbacks getResolver();

    boolean isReady();

    void setEnabled(boolean enabled);

    void setLevel(int level);

    void setSyncEnabled(boolean enabled);
}
