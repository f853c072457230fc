package app.cache.util;

/** The content SDK's observer of AppLog's ids, added while AppLog has no header yet. */
public class ReportCallbackAdapter {
}
