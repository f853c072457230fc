// Stand-in for TTVideoEngine's aspect-ratio listener (com.ss.ttvideoengine).
package com.ss.ttvideoengine;

public interface SARChangeListener {
    void onSARChanged(int width, int height);
}
