/*
 * Builds a HashMap of String parameters for a given ParamMode.
 */
package app.sdk.api;

import java.util.HashMap;

public interface ParamsProvider {
    HashMap<String, String> buildParams(ParamMode mode);

}
