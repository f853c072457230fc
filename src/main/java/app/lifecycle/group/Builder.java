package app.lifecycle.group;

import androidx.fragment.app.Fragment;

/** The result of a route request: the page made for the path, if it is a Fragment. */
public class Builder {
    public final String path;
    public final Fragment fragment;
    /** The request that made this result, while it runs (a UriRequest's). */
    public GroupManager manager;
    /** How long the request took, in ms. */
    public long timeout;

    public Builder(String path, Fragment fragment) {
        this.path = path;
        this.fragment = fragment;
    }
}
