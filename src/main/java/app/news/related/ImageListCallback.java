/*
 * Fragment-lifecycle callback that is handed image lists to store or to show.
 */
package app.news.related;

import app.ui.fragment.delegate.FragmentLifecycle;

import java.util.List;

public interface ImageListCallback extends FragmentLifecycle {

    void setImages(List images);

    void showImages(List images);
}
