// Stand-in for the Kuaishou SDK's commercial log pipeline, an ad-reporting service that is not rebuilt:
// registering adds no logger, so logs go only to the loggers the app adds.
package com.kwad.sdk.commercial.log;

public final class CommercialLogger {
    private CommercialLogger() {
    }

    public static void register() {
    }
}
