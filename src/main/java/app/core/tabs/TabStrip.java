/*
 * Contract for a strip of tabs that is itself a TabTag. It adds, clears and selects tabs by index,
 * and registers a HomeModule listener. It reports the tab count either through an observer bound
 * to a LifecycleOwner or through a plain callback.
 */
package app.core.tabs;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.home.HomeModule;

public interface TabStrip
   extends TabTag {
   void addListener(HomeModule homeModule);

   void addTab(TabTag tabTag);

   void clearTabs();

   void observeCount(LifecycleOwner lifecycleOwner, Function1<? super Integer, Unit> onChanged);

   void onCountChanged(Function1<? super Integer, Unit> onCountChanged);

   void selectTab(int tabIndex);
}
