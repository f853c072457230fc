/*
 * A generic base that holds a typed self-reference, a Bundle of extras and a map of named
 * observers.
 */
package app.lifecycle.group;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class RequestBase<T> {
    public final T self;

    public Bundle extras = new Bundle();

    public Map<String, Object> observers = new ArrayMap<>();

    public RequestBase() {
        // This unchecked cast is correct only when T is the subclass itself, as in UriRequest.
        self = (T) this;
    }
}
