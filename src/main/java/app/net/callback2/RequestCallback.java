/*
 * Base for request results. startTime is taken when the callback is created; subclasses receive
 * success data or an error code, message and throwable.
 */
package app.net.callback2;

import android.os.SystemClock;

import app.report.model.ValueHolder;
import app.report.model.ReportBuilder;

abstract public class RequestCallback<T> {

    public long startTime = SystemClock.elapsedRealtime();

    public abstract void onSuccess(ReportBuilder builder, ValueHolder<T> holder);

    public abstract void onFailure(ReportBuilder builder, int errorCode, String errorMessage, Throwable errorTrace);
}
