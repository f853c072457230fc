package app.net.model2;

import java.util.HashMap;
import java.util.Map;

import app.telemetry.model.DeviceInfo;

/** An answer that carries settings entries by their id (the content SDK's settings per site). */
public class MapResponse extends BaseResponse {

    public final Map<String, DeviceInfo> entries = new HashMap<>();
}
