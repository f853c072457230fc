/*
 * Supplies configuration as a map from string keys to untyped values.
 */
package app.core.config;

import java.util.Map;

public interface ConfigProvider {
   Map<String, Object> getConfig();
}
