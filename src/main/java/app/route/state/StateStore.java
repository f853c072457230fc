/*
 * ARouter provider that holds session state. Its StatusCode can be read directly or observed
 * through a MutableStateFlow. It also has a token setter, a login check, user name, nickname,
 * avatar URL, history and favorites lists, plus refresh, clear and BaseStartup callback
 * registration.
 */
package app.route.state;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.core.viewmodel.BaseStartup;

public interface StateStore extends IProvider {
    void addCallback(BaseStartup startup);

    void clearSession();

    StatusCode getStatus();

    MutableStateFlow<StatusCode> getStatusFlow();

    void setToken(String token);

    boolean isLoggedIn();

    String getUserName();

    List<String> getHistory();

    void refresh();

    List<String> getFavorites();

    String getNickname();

    String getAvatarUrl();
}
