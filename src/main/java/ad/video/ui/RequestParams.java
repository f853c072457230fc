/*
 * A mutable holder for a request's name, type and extra map; setParams replaces the three fields
 * and leaves reported untouched.
 */
package ad.video.ui;

import java.util.Map;

public class RequestParams {

    public String type;
    public String name;
    public Map<String, Object> extras;
    public boolean reported = false;

    public void setParams(String name, String type, Map<String, Object> extras) {
        this.name = name;
        this.type = type;
        this.extras = extras;
    }
}
