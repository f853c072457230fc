/*
 * Public fields hold one crash record: type, exception name and message, stack trace, thread name
 * and version. crashType defaults to 0, sdkType to 1 and crashTag to a fixed string.
 */
package com.kwad.sdk.crash.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseResponseModel;

import app.util.crypto.ooOoOooo;

@KsJson
public class CrashInfo extends BaseResponseModel {
    public int crashType = 0;
    public String exceptionName;
    public String crashTag = ooOoOooo.ooOoOooo(new byte[]{}, 35);
    public String stackTrace;
    public String exceptionMessage;
    public String threadName;
    public String version;

    public int sdkType = 1;
}
