// Stand-in for the ad SDK's model factory contract (outside code): makes the model a JSON string is read into.
// Its implementers name the factory method create() or createModel(); each caller calls the one it implements.
package com.kwad.sdk.core;

public interface ConfigProvider<T extends JsonModel> {
    default T createModel() {
        return null;
    }

    default T create() {
        return null;
    }
}
