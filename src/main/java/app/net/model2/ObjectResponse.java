package app.net.model2;

import org.json.JSONObject;

import app.telemetry.model.RequestContext;

/** An answer that carries one settings object: the JSON as sent and the settings read from it. */
public class ObjectResponse extends BaseResponse {

    public JSONObject payload;
    public RequestContext data;
}
