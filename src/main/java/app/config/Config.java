package app.config;

import java.util.HashMap;
import java.util.Map;

/** A host's remote settings as RemoteConfigLoader parses them; RedirectGuard reads its host map. */
public class Config {

    public boolean enabled;
    public boolean sessionEnabled;
    public HashMap<String, Integer> intParams;
    public Map<String, String> stringParams;
    public int maxRetries;
    public int minSessions;
    public int minErrors;
    public int errorThreshold;
    public int minKeys;
    public int minValues;
    public int timeoutMs;
    public int intervalSec;
    public String serverUrl;
}
