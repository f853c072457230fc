package app.log.util;

/**
 * The content SDK's settings switches: whether its debug output is on (set when its monitors start) and the name
 * of the preferences file a host keeps its remote settings in.
 */
public class ConfigPrefs {

    public static boolean debug;

    public static String format(String hostName) {
        return hostName + "_config";
    }
}
