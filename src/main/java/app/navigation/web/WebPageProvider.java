/*
 * ARouter provider that returns a WebPageLoader for a name and is declared to throw
 * Resources.NotFoundException.
 */
package app.navigation.web;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebPageProvider extends IProvider {
    WebPageLoader loadWebPage(String name) throws Resources.NotFoundException;
}
