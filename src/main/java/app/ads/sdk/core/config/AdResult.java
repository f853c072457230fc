/*
 * Extends AdOutcome with a completion flag, a session id and a name.
 */
package app.ads.sdk.core.config;

import ad.outcome.AdOutcome;

public interface AdResult extends AdOutcome {
    boolean isDone();

    String sessionId();
    String name();
}
