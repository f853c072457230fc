/*
 * Static table of entries that SettingsManager.init probes by reflection for version fields.
 */
package config.sync;

public class ConfigTable {

    /**
     * Empty as shown, so init's reflection loop adds no keys.
     */
    public static ConfigEntry[] entries = new ConfigEntry[]{
    };

    public static class ConfigEntry {

        public String name;
        public String value;
        public String hint;

        public ConfigEntry(String name, String value, String hint) {
            this.name = name;
            this.value = value;
            this.hint = hint;
        }
    }

}
