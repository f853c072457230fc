/*
 * Implements FactoryContract by returning a new ReportTask on each create call, ignoring the
 * Context.
 */
package app.context.factories;

import android.content.Context;

import ads.config.core.ReportTask;
import app.context.contract.FactoryContract;

public class ReportTaskProvider implements FactoryContract {
    @Override
    public Object create(Context context) {
        return new ReportTask();
    }
}
