/*
 * Pairs an integer code with a string map, both stored as given.
 */
package banner.model;

import java.util.Map;

public final class ParamsHolder {
    public int code;
    public Map<String, String> params;

    public ParamsHolder(int code, Map<String, String> params) {
        this.code = code;
        this.params = params;
    }
}
