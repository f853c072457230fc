/*
 * Buffers report events in a shared concurrent map keyed by action id and periodically hands a
 * snapshot of them to ActionReporter for upload. addAction turns a ReportEvent into an ActionLog,
 * stores it unless more than 200 are already pending, and then calls reportIfDue. reportIfDue
 * sends only when the map is non-empty and more than ReportManager's interval has passed since
 * lastReportTime. Entries leave the map only through the reporter's success callback, so a failed
 * upload leaves them queued for a later attempt.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.kwai.adclient.kscommerciallogger.model.c;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.util.crypto.Base64XorKt;

public final class ActionQueue {

    /**
     * Pending actions keyed by actionId. A second action with the same id replaces the first, and
     * entries stay until a successful upload removes them.
     */
    private static final Map<String, ActionLog> pendingActions = new ConcurrentHashMap<>();
    /**
     * Time of the last upload attempt. It starts at 0, so the first check measures from the epoch
     * and passes for any realistic interval.
     */
    private static long lastReportTime;

    public static void reportIfDue() {
        long timeElapsed = System.currentTimeMillis() - lastReportTime;
        if (pendingActions.size() > 0 && timeElapsed > ReportManager.getInstance().getIntervalTime()) {
            // The timestamp is updated before sending, so a failed upload still waits a full
            // interval before the next try.
            lastReportTime = System.currentTimeMillis();
            final List<ActionLog> actions = getActionList();
            new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 65)).append(actions.size());
            SdkUtils.logDebug();
            ActionReporter.report(actions, new ActionReporter.ReportCallback() {
                @Override
                public final void onSuccess() {
                    SdkUtils.logDebug();
                    // Only the ids in this snapshot are removed, so actions added while the
                    // request was in flight stay queued.
                    removeActions(actions);
                }
            });
        }
    }

    @WorkerThread
    public static synchronized void addAction(final ReportEvent event, boolean isForeground) {
        // The test is size > 200, so the map can reach 201 entries. Beyond that, each new event is
        // dropped and only logged.
        if (pendingActions.size() > 200) {
            SdkUtils.logEvent(NativeStringDecoder.decodeString(new byte[]{}, 236), Base64XorKt.decodeText(new byte[]{}, 124));
        } else {
            ActionLog action = buildAction(event, isForeground);
            pendingActions.put(action.actionId, action);
        }
        // This runs even when the event was dropped, so a full queue still triggers an upload
        // attempt.
        reportIfDue();
    }

    public static void removeActions(final List<ActionLog> actions) {
        removeFromCache(actions);
    }

    private static ActionLog buildAction(final ReportEvent event, final boolean isForeground) {
        // The foreground flag picks which builder starts the event. The page name and the event's
        // JSON go into it, and the built event's id becomes the map key.
        c commercialEvent = (isForeground ? c.a.Oz() : c.a.OA()).b(BusinessType.OTHER).b(SubBusinessType.OTHER).hs(Base64XorKt.decodeText(new byte[]{}, 15)).hr(event.pageName).A(event.toJson()).OB();
        String id = commercialEvent.Ot();
        String record = commercialEvent.toString();
        return new ActionLog(id, record, event);
    }

    /**
     * The snapshot is taken under the class lock that addAction and removeFromCache also hold, so
     * the reporter gets a stable copy.
     */
    private static synchronized List<ActionLog> getActionList() {
        List<ActionLog> result = new ArrayList<>(pendingActions.size());
        Set<Map.Entry<String, ActionLog>> entries = pendingActions.entrySet();
        for (Map.Entry<String, ActionLog> entry : entries) {
            result.add(entry.getValue());
        }
        return result;
    }

    /**
     * A null list is ignored. Ids that are no longer present are skipped without error.
     */
    private static synchronized void removeFromCache(final List<ActionLog> items) {
        if (null != items) {
            for (ActionLog item : items) {
                pendingActions.remove(item.actionId);
            }
        }
    }
}
