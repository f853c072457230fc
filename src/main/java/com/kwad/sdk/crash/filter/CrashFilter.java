/*
 * Decides whether a crash or a string belongs to the SDK, using include and exclude package lists
 * read from CrashConfig on every call. isSdkCrash collects the stack traces of a throwable and up
 * to four of its causes. hasSdkStack accepts as soon as one trace has a class name containing an
 * include entry and no class name containing an exclude entry. shouldReport applies the same
 * include-then-exclude rule directly to a string, and shouldSkip rejects thread names by fixed
 * prefixes, pool threads or a fixed name set. A missing or empty include list makes both include
 * checks accept any non-empty input.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.CrashConfig;
import com.x.q.ksPA;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.crypto.ooOoOooo;
import app.text.builder.TextHelper;

public final class CrashFilter {

    /**
     * Names that shouldSkip matches exactly. The static block below fills the set once, and the
     * shown code only reads it afterwards.
     */
    private static Set<String> skipClassNames = new HashSet<>();

    static {
        skipClassNames.add(ooOoOooo.ooOoOooo(new byte[]{}, 201));
        skipClassNames.add(ksPA.ooOoOooo(new byte[]{}, 42));
        skipClassNames.add(ksPA.ooOoOooo(new byte[]{}, 95));
        skipClassNames.add(ksPA.ooOoOooo(new byte[]{}, 148));
        skipClassNames.add(ksPA.ooOoOooo(new byte[]{}, 220));
        skipClassNames.add(ooOoOooo.ooOoOooo(new byte[]{}, 125));
        skipClassNames.add(ksPA.ooOoOooo(new byte[]{}, 141));
        skipClassNames.add(ooOoOooo.ooOoOooo(new byte[]{}, 69));
    }

    /**
     * Stops at the first trace that isSdkStack accepts. An empty list yields false.
     */
    private static boolean hasSdkStack(@NonNull List<StackTraceElement[]> stackTraceElementsList) {
        for (StackTraceElement[] stackTraceElements : stackTraceElementsList) {
            if (isSdkStack(stackTraceElements)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSdkStack(StackTraceElement[] stackTraceElements) {
        // A null or empty trace has no frames to match, so it never counts as SDK code, even when
        // no includes are configured.
        if (stackTraceElements == null || stackTraceElements.length == 0) {
            return false;
        }
        String[] includes = CrashConfig.getInstance().getIncludePackages();
        if (includes == null || includes.length == 0) {
            // With no include list configured, any non-empty trace counts as SDK code and the
            // exclude list is not consulted.
            return true;
        }
        boolean matchInclude = false;
        for (String include : includes) {
            if (matchesInclude(stackTraceElements, include)) {
                matchInclude = true;
                break;
            }
        }
        // Include and exclude are each matched over the whole trace. A trace with one included
        // frame and an excluded frame elsewhere is rejected, because exclusion wins.
        if (!matchInclude) {
            return false;
        }
        // 2. 排除包（优先级更高）
        String[] excludes = CrashConfig.getInstance().getExcludePackages();
        for (String exclude : excludes) {
            if (matchesExclude(stackTraceElements, exclude)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Does a substring match on each frame's class name, so an entry matches any class whose fully
     * qualified name contains it anywhere. The first match is logged and ends the scan.
     */
    private static boolean matchesExclude(StackTraceElement[] stackTraceElements, String exclude) {
        for (StackTraceElement element : stackTraceElements) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(exclude)) {
                String text = ksPA.ooOoOooo(new byte[]{}, 141) + className + ooOoOooo.ooOoOooo(new byte[]{}, 79) + exclude;
                LogManager.d(ooOoOooo.ooOoOooo(new byte[]{}, 138), text);
                return true;
            }
        }
        return false;
    }

    private static boolean isBlockedPrefix(String thread) {
        // A null or empty thread name is never blocked here. Otherwise two fixed prefixes are
        // tested with startsWith.
        if (TextUtils.isEmpty(thread)) {
            return false;
        }
        if (thread.startsWith(ooOoOooo.ooOoOooo(new byte[]{}, 6))) {
            return true;
        }
        if (thread.startsWith(ksPA.ooOoOooo(new byte[]{}, 132))) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: the prefix test, then the PluginManager pool-thread test, then exact
     * membership in skipClassNames. Only the last case is logged.
     */
    public static boolean shouldSkip(String thread) {
        if (isBlockedPrefix(thread)) {
            return true;
        }
        if (PluginManager.isPoolThread(thread)) {
            return true;
        }
        if (skipClassNames != null && skipClassNames.contains(thread)) {
            String text = ooOoOooo.ooOoOooo(new byte[]{}, 127);
            TextHelper.appendAndLog(new StringBuilder(ooOoOooo.ooOoOooo(new byte[]{}, 109)), thread, text);
            return true;
        }
        return false;
    }

    /**
     * 字符串命中包含包且不命中排除包时返回 true；未配置包含包时返回 true
     */
    public static boolean shouldReport(String thread) {
        // An empty or null string is rejected before the include list is read, so it stays
        // rejected even when no includes are configured.
        if (TextUtils.isEmpty(thread)) {
            return false;
        }

        // 1. 包含包（白名单）
        String[] includes = CrashConfig.getInstance().getIncludePackages();
        if (includes == null || includes.length == 0) {
            return true;
        }
        boolean matchInclude = false;
        for (String include : includes) {
            // Example: with includes {"com.kwad"} and excludes {"com.kwad.demo"},
            // "com.kwad.sdk.Foo" passes both steps and returns true. "com.kwad.demo.Bar" matches
            // the include but is then rejected by the exclude.
            if (thread.contains(include)) {
                matchInclude = true;
                break;
            }
        }
        if (!matchInclude) {
            return false;
        }

        // 2. 排除包（优先级更高）
        String[] excludes = CrashConfig.getInstance().getExcludePackages();
        for (String exclude : excludes) {
            if (thread.contains(exclude)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 判断是否属于 sdk 导致的崩溃
     */
    public static boolean isSdkCrash(@NonNull Throwable throwable) {
        // Capacity 5 matches the loop bound. The throwable plus at most four causes are collected,
        // which also caps the walk if a cause chain loops back on itself.
        List<StackTraceElement[]> stackTraceElementsList = new ArrayList<>(5);
        Throwable cause = throwable;
        for (int j = 0; j < 5; j++) {
            stackTraceElementsList.add(cause.getStackTrace());
            cause = cause.getCause();
            // Stops before the next iteration would call getStackTrace on a null cause.
            if (cause == null) {
                break;
            }
        }

        return hasSdkStack(stackTraceElementsList);
    }

    /**
     * Same substring scan as matchesExclude, logging the first matching class name together with
     * the include entry.
     */
    private static boolean matchesInclude(@NonNull StackTraceElement[] stackTraceElements, String include) {
        for (StackTraceElement element : stackTraceElements) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(include)) {
                String text = ksPA.ooOoOooo(new byte[]{}, 194) + className + ksPA.ooOoOooo(new byte[]{}, 65) + include;
                LogManager.d(ksPA.ooOoOooo(new byte[]{}, 189), text);
                return true;
            }
        }
        return false;
    }
}
