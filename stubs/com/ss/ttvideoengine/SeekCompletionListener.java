// Stand-in for TTVideoEngine's seek listener (com.ss.ttvideoengine).
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
