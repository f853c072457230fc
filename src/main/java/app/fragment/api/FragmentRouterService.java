/*
 * Service, registered as an IProvider, that builds a FragmentController from module, path,
 * selection and argument strings, wraps an existing fragment, and opens a page in a given Context.
 */
package app.fragment.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FragmentRouterService extends IProvider {
    FragmentController createController(String moduleName, String path, String selectKey, String selectValue, String newClass, String args);

    Fragment wrapFragment(Fragment fragment);

    void openPage(Context context, String module, String path, String args, boolean customAnim);

}
