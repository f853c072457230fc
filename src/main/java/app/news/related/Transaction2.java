package app.news.related;

import app.ui.fragment.delegate.FragmentLifecycle;

import java.util.List;

/** The article page as its presenter sees it: it shows the related search words and the related articles. */
public interface Transaction2 extends FragmentLifecycle {

    void showSearchResults(List list);

    void setRelatedList(List list);
}
