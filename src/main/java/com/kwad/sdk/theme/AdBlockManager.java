/*
 * Decides whether a given Context should be blocked, using configuration that is loaded once in
 * the background. init() installs an empty AdExtraInfo right away, then asks AdBrowseConfigService
 * for app config JSON and parses it into that same object, so callers may see empty lists until
 * parsing finishes. isBlocked() needs non-empty class-name and method-rule lists, then checks that
 * the context's class is listed and that some frame of the current thread's stack matches a listed
 * class and method pair. All state is static and shared by every caller.
 */
package com.kwad.sdk.theme;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.BaseResponseModel;
import com.kwad.sdk.functions.Function;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskScheduler;
import com.x.q.NativeStringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdBlockManager {

    private static AdExtraInfo adExtraInfo;
    /**
     * getAndSet lets only the first caller see false, so the task is scheduled once per process
     * even under concurrent calls; it stays true if the task fails, so there is no retry.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * 一次性初始化配置信息，之后不再刷新。
     * 如果初始化已经开始过，则本次不初始化。
     */
    public static void init() {
        if (initStarted.getAndSet(true)) {
            return;
        }
        TaskScheduler.execute(new Task() {
            @Override
            public void doTask() {
                // Set before the config request so getAdExtraInfo() is non-null on the next lines;
                // if the request throws, this empty object stays as the default and isBlocked()
                // keeps returning false.
                setAdExtraInfo(new AdExtraInfo());
                try {
                    AdBrowseConfigService service = ServiceProvider.get(AdBrowseConfigService.class);
                    Function callback = new Function() {
                        @Override
                        public Object apply(Object object) {
                            JSONObject jsonObject = (JSONObject) object;
                            if (jsonObject != null) {
                                jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 29));
                            }
                            return null;
                        }
                    };
                    JSONObject jsonObject = service.getAppConfigData(null, callback);

                    // Any Throwable from the service lookup, the request or this parse is caught
                    // below, and the object keeps whatever state it had reached.
                    getAdExtraInfo().parseJson(jsonObject);
                } catch (Throwable e) {
                    // 配置解析失败时保留默认配置
                }
            }
        });
    }

    public static AdExtraInfo getAdExtraInfo() {
        return adExtraInfo;
    }

    public static AdExtraInfo setAdExtraInfo(AdExtraInfo info) {
        adExtraInfo = info;
        return adExtraInfo;
    }

    /**
     * Returns false until the config holds both lists. Example: classNames ["a.B"] and methodRules
     * [{a.C, run}], a context of class a.B, called from inside a.C.run, gives true.
     */
    public static boolean isBlocked(final Context context) {
        if (adExtraInfo == null) {
            return false;
        }

        // 如果类名为空，不需要做进一步判断
        if (ListUtils.isEmpty(adExtraInfo.classNames)) {
            return false;
        }

        // 如果方法剪枝规则为空，不需要做进一步判断
        if (ListUtils.isEmpty(adExtraInfo.methodRules)) {
            return false;
        }

        // 先要判断传入的context是否在类名列表中
        if (!matchesClassName(context, adExtraInfo)) {
            return false;
        }

        // The stack includes the frames of this method and of getStackTrace itself; the first
        // matching frame decides.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (matchesStackElement(element, adExtraInfo)) {
                return true;
            }
        }

        return false;
    }

    private static boolean matchesClassName(final Context context, AdExtraInfo info) {
        String contextName = context.getClass().getName();
        // Iterates a copy of the list, so later changes to the config list don't affect this loop.
        CopyOnWriteArrayList<String> cl = new CopyOnWriteArrayList<String>(info.classNames);
        for (String className : cl) {
            // Compares the runtime class name, so a wrapper around a listed context does not match
            // here.
            if (ListUtils.isEqual(className, contextName)) {
                LogManager.d(Base64XorKt.decodeText(new byte[]{}, 11), NativeStringDecoder.decodeString(new byte[]{}, 22));
                return true;
            }
        }
        return false;
    }

    private static boolean matchesStackElement(StackTraceElement element, AdExtraInfo info) {
        String stackCl = element.getClassName();
        String stackMn = element.getMethodName();
        CopyOnWriteArrayList<AdExtraInfo.ExtraItem> cl = new CopyOnWriteArrayList<AdExtraInfo.ExtraItem>(info.methodRules);
        for (AdExtraInfo.ExtraItem extraItem : cl) {
            String className = extraItem.className;
            String methodName = extraItem.methodName;
            // Class and method must both match; line numbers are ignored, so overloads of one
            // method are not told apart.
            if (ListUtils.isEqual(className, stackCl) && ListUtils.isEqual(methodName, stackMn)) {
                LogManager.d(NativeStringDecoder.decodeString(new byte[]{}, 25), NativeStringDecoder.decodeString(new byte[]{}, 179));
                return true;
            }
        }

        return false;
    }

    /**
     * Fields are read directly by isBlocked(); an empty or null list in either field disables
     * blocking.
     */
    @KsJson
    public static class AdExtraInfo extends BaseResponseModel {
        public List<String> classNames;
        public List<ExtraItem> methodRules;

        @KsJson
        public static class ExtraItem extends BaseResponseModel {
            public String className;
            public String methodName;
        }
    }
}
