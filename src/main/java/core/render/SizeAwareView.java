package core.render;

import android.view.View;

/** A view a video player renders into: told the video's size, and asked to let go of its surfaces. */
public interface SizeAwareView {

    void setVideoSize(int width, int height);

    View getView();

    void releaseSurfaces();
}
