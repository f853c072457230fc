/*
 * ViewPager adapter that gives each news tab its own fragment and keeps the state of fragments
 * that scroll out of range, working with either androidx or platform fragments depending on which
 * constructor built it. instantiateItem and destroyItem share one lazily opened transaction, which
 * finishUpdate commits and executes, so ViewPager's startUpdate, item calls and finishUpdate order
 * matters. A fragment's saved state is stored per position when it is destroyed and handed back
 * when that position is created again. The holders array maps each live position to its
 * NewsOneTabFragment, so notifyHolderChanged can make that page request news again.
 */
package ui.news.tab.pager;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

import app.news.item.ui.NewsDrawFeed;
import app.news.item.ui.NewsOneTabFragment;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Each androidx field has a platform twin; useSupportFragments decides which set is read and
 * written, and the other set stays empty.
 */
public class NewsTabPagerAdapter extends PagerAdapter implements NewsPagerSlidingTab.oOoOO00o_2.ooOoOooo {
    public FragmentManager fragmentManager = null;
    public FragmentTransaction currentTransaction = null;
    public android.app.FragmentManager legacyFragmentManager = null;
    public android.app.FragmentTransaction legacyTransaction = null;
    /**
     * Live fragments keyed by position; instantiateItem returns an entry found here instead of
     * creating a new one.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public SparseArray<android.app.Fragment> legacyFragments = new SparseArray<>();
    /**
     * States of destroyed pages keyed by position, used as initial state when that position is
     * created again.
     */
    public SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();
    public SparseArray<android.app.Fragment.SavedState> legacySavedStates = new SparseArray<>();
    public final List<NewsTabItem> items = new ArrayList();
    public android.app.Fragment legacyPrimaryFragment = null;
    public Fragment primaryFragment = null;
    public DPWidgetNewsParams params = null;
    public boolean useSupportFragments = true;
    /**
     * Holder per live position, added in instantiateItem and removed in destroyItem; restoreState
     * does not refill it.
     */
    public SparseArray<NewsOneTabFragment> holders;

    /**
     * Fragments that implement this are told when setPrimaryItem makes them the visible page or
     * moves away from them.
     */
    public interface PrimaryItemListener {
        void onNotPrimary();

        void onPrimary();
    }

    /**
     * Returns the tab entry at i, or null for an empty list or an index out of range instead of
     * throwing.
     */
    @Override
    public NewsPagerSlidingTab.oOoOO00o_2 a(int i) {
        List<NewsTabItem> list = this.items;
        if (list != null && !list.isEmpty() && i >= 0 && i < this.items.size()) {
            return this.items.get(i).tab;
        }
        return null;
    }

    /**
     * Selects the androidx path; every later call casts page objects to androidx Fragment.
     */
    public NewsTabPagerAdapter(Context context, FragmentManager fragmentManager, DPWidgetNewsParams dPWidgetNewsParams) {
        new SparseArray<>();
        this.holders = new SparseArray<>();
        this.primaryFragment = null;
        this.legacyPrimaryFragment = null;
        this.fragmentManager = fragmentManager;
        this.useSupportFragments = true;
        this.params = dPWidgetNewsParams;
    }

    /**
     * Selects the platform path, where page objects are cast to android.app.Fragment.
     */
    public NewsTabPagerAdapter(Context context, android.app.FragmentManager fragmentManager, DPWidgetNewsParams dPWidgetNewsParams) {
        new SparseArray<>();
        this.holders = new SparseArray<>();
        this.primaryFragment = null;
        this.legacyPrimaryFragment = null;
        this.legacyFragmentManager = fragmentManager;
        this.useSupportFragments = false;
        this.params = dPWidgetNewsParams;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void startUpdate(ViewGroup viewGroup) {
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // State is saved before the removal is queued, so that recreating the page at i can
        // restore it through setInitialSavedState.
        if (this.useSupportFragments) {
            if (this.currentTransaction == null) {
                this.currentTransaction = this.fragmentManager.beginTransaction();
            }
            this.savedStates.put(i, this.fragmentManager.saveFragmentInstanceState((Fragment) obj));
            this.fragments.remove(i);
            this.currentTransaction.remove((Fragment) obj);
        } else {
            if (this.legacyTransaction == null) {
                this.legacyTransaction = this.legacyFragmentManager.beginTransaction();
            }
            this.legacySavedStates.put(i, this.legacyFragmentManager.saveFragmentInstanceState((android.app.Fragment) obj));
            this.legacyFragments.remove(i);
            this.legacyTransaction.remove((android.app.Fragment) obj);
        }
        this.holders.remove(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void finishUpdate(ViewGroup viewGroup) {
        // commitAllowingStateLoss keeps the commit from throwing after the host has saved its
        // state; executePendingTransactions then runs it at once so the new fragments have views
        // when ViewPager calls isViewFromObject.
        if (this.useSupportFragments) {
            FragmentTransaction fragmentTransaction = this.currentTransaction;
            if (fragmentTransaction != null) {
                try {
                    fragmentTransaction.commitAllowingStateLoss();
                    // Cleared only after a successful commit; if the commit throws, the field
                    // keeps the old transaction and the next update adds to it.
                    this.currentTransaction = null;
                    this.fragmentManager.executePendingTransactions();
                } catch (Exception unused) {
                    // After a failed commit, clear a boolean flag on the fragment manager via reflection
                    try {
                        // getDeclaredField looks only at fields declared on the runtime class
                        // itself, so a missing field or denied access ends in the silent catch
                        // below.
                        Field declaredField = this.fragmentManager.getClass().getDeclaredField(NativeStringDecoder.decode(new byte[]{}, 130));
                        declaredField.setAccessible(true);
                        if (declaredField.getBoolean(this.fragmentManager)) {
                            declaredField.setBoolean(this.fragmentManager, false);
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // ignored
                    }
                }
            }
        } else {
            android.app.FragmentTransaction fragmentTransaction2 = this.legacyTransaction;
            if (fragmentTransaction2 != null) {
                try {
                    fragmentTransaction2.commitAllowingStateLoss();
                    this.legacyTransaction = null;
                    this.legacyFragmentManager.executePendingTransactions();
                } catch (Exception unused2) {
                    try {
                        Field declaredField2 = this.legacyFragmentManager.getClass().getDeclaredField(Base64XorKt.decode(new byte[]{}, 42));
                        declaredField2.setAccessible(true);
                        if (declaredField2.getBoolean(this.legacyFragmentManager)) {
                            declaredField2.setBoolean(this.legacyFragmentManager, false);
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e2) {
                        // ignored
                    }
                }
            }
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    @RequiresApi(api = 15)
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (this.useSupportFragments) {
            // ViewPager may ask again for a position that is still alive, so the cached fragment
            // is returned without starting a transaction.
            Fragment fragment = this.fragments.get(i);
            if (fragment != null) {
                return fragment;
            }
            if (this.currentTransaction == null) {
                this.currentTransaction = this.fragmentManager.beginTransaction();
            }
            NewsOneTabFragment newsOneTabFragment = new NewsOneTabFragment(this.params);
            // append is cheapest when keys arrive in ascending order and still works for any
            // order.
            this.holders.append(i, newsOneTabFragment);
            Fragment fragment2 = newsOneTabFragment.getFragment();
            Bundle bundle = new Bundle();
            // The tab title travels to the new fragment through its arguments bundle; getTabTitle
            // falls back to a default string when the item or its tab is null.
            bundle.putString(NativeStringDecoder.decode(new byte[]{}, 47), getTabTitle(i));
            fragment2.setArguments(bundle);
            Fragment.SavedState savedState = this.savedStates.get(i);
            if (savedState != null) {
                fragment2.setInitialSavedState(savedState);
            }
            // New pages start with the menu hidden and not visible to the user; setPrimaryItem
            // turns this on only for the current page.
            fragment2.setMenuVisibility(false);
            fragment2.setUserVisibleHint(false);
            this.fragments.put(i, fragment2);
            // Adds into the pager's own container, so the ViewPager needs a view id; the add only
            // takes effect when finishUpdate commits.
            this.currentTransaction.add(viewGroup.getId(), fragment2);
            return fragment2;
        }
        android.app.Fragment fragment3 = this.legacyFragments.get(i);
        if (fragment3 != null) {
            return fragment3;
        }
        if (this.legacyTransaction == null) {
            this.legacyTransaction = this.legacyFragmentManager.beginTransaction();
        }
        NewsOneTabFragment newsOneTabFragment2 = new NewsOneTabFragment(this.params);
        this.holders.append(i, newsOneTabFragment2);
        android.app.Fragment fragment2_1 = newsOneTabFragment2.getFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putString(Base64XorKt.decode(new byte[]{}, 236), getTabTitle(i));
        fragment2_1.setArguments(bundle2);
        android.app.Fragment.SavedState savedState2 = this.legacySavedStates.get(i);
        if (savedState2 != null) {
            fragment2_1.setInitialSavedState(savedState2);
        }
        fragment2_1.setMenuVisibility(false);
        fragment2_1.setUserVisibleHint(false);
        this.legacyFragments.put(i, fragment2_1);
        this.legacyTransaction.add(viewGroup.getId(), fragment2_1);
        return fragment2_1;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        if (this.useSupportFragments) {
            // Compares by identity with the fragment's view, which is null until the transaction
            // from finishUpdate has executed.
            return ((Fragment) obj).getView() == view;
        }
        return ((android.app.Fragment) obj).getView() == view;
    }

    /**
     * Does nothing when no holder exists at i or its activity is gone or finishing; otherwise it
     * casts the presenter to NewsDrawFeed, so a presenter of another type throws
     * ClassCastException.
     */
    public void notifyHolderChanged(int i) {
        NewsOneTabFragment newsOneTabFragment = this.holders.get(i);
        if (newsOneTabFragment != null && newsOneTabFragment.getActivity() != null && !newsOneTabFragment.getActivity().isFinishing()) {
            NewsDrawFeed newsDrawFeed = (NewsDrawFeed) newsOneTabFragment.presenter;
            newsDrawFeed.requestNews(true, newsOneTabFragment.channelCategory, newsOneTabFragment.sourceType);
        }
    }

    /**
     * items.get(i) throws for an index outside the list, unlike a(int), which returns null.
     */
    public final String getTabTitle(int i) {
        NewsPagerSlidingTab.oOoOO00o_2 tab;
        String str = Base64XorKt.decode(new byte[]{}, 89);
        NewsTabItem newsTabItem = this.items.get(i);
        return (newsTabItem == null || (tab = newsTabItem.tab) == null) ? str : tab.oO00oOo0;
    }

    /**
     * Returns null for positions that were never created or have been destroyed.
     */
    public NewsOneTabFragment getHolder(int i) {
        return this.holders.get(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    @RequiresApi(api = 15)
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // Nothing happens when the same page is set again; on a change the old page loses its menu
        // and visible hint before the new one gains them, and listeners are called in that order.
        if (this.useSupportFragments) {
            Fragment fragment = (Fragment) obj;
            Fragment fragment2 = this.primaryFragment;
            if (fragment != fragment2) {
                if (fragment2 != null) {
                    fragment2.setMenuVisibility(false);
                    this.primaryFragment.setUserVisibleHint(false);
                    Fragment fragment3 = this.primaryFragment;
                    if (fragment3 instanceof PrimaryItemListener) {
                        ((PrimaryItemListener) fragment3).onNotPrimary();
                    }
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                    if (fragment instanceof PrimaryItemListener) {
                        ((PrimaryItemListener) fragment).onPrimary();
                    }
                }
                this.primaryFragment = fragment;
            }
        } else {
            android.app.Fragment fragment4 = (android.app.Fragment) obj;
            android.app.Fragment fragment5 = this.legacyPrimaryFragment;
            if (fragment4 != fragment5) {
                if (fragment5 != null) {
                    fragment5.setMenuVisibility(false);
                    this.legacyPrimaryFragment.setUserVisibleHint(false);
                    android.app.Fragment fragment6 = this.legacyPrimaryFragment;
                    if (fragment6 instanceof PrimaryItemListener) {
                        ((PrimaryItemListener) fragment6).onNotPrimary();
                    }
                }
                if (fragment4 != null) {
                    fragment4.setMenuVisibility(true);
                    fragment4.setUserVisibleHint(true);
                    if (fragment4 instanceof PrimaryItemListener) {
                        ((PrimaryItemListener) fragment4).onPrimary();
                    }
                }
                this.legacyPrimaryFragment = fragment4;
            }
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Parcelable saveState() {
        Bundle bundle2 = null;
        if (this.useSupportFragments) {
            if (this.savedStates.size() > 0) {
                bundle2 = new Bundle();
                bundle2.putSparseParcelableArray(NativeStringDecoder.decode(new byte[]{}, 52), this.savedStates);
            }
            for (int i = 0; i < this.fragments.size(); i++) {
                Fragment fragment = this.fragments.get(this.fragments.keyAt(i));
                if (fragment != null) {
                    if (bundle2 == null) {
                        bundle2 = new Bundle();
                    }
                    String key = Base64XorKt.decode(new byte[]{}, 45) + this.fragments.keyAt(i);
                    this.fragmentManager.putFragment(bundle2, key, fragment);
                }
            }
        } else {
            if (this.legacySavedStates.size() > 0) {
                bundle2 = new Bundle();
                bundle2.putSparseParcelableArray(NativeStringDecoder.decode(new byte[]{}, 193), this.legacySavedStates);
            }
            for (int i2 = 0; i2 < this.legacyFragments.size(); i2++) {
                android.app.Fragment fragment2 = this.legacyFragments.get(this.legacyFragments.keyAt(i2));
                if (fragment2 != null) {
                    if (bundle2 == null) {
                        bundle2 = new Bundle();
                    }
                    String key2 = NativeStringDecoder.decode(new byte[]{}, 79) + this.legacyFragments.keyAt(i2);
                    this.legacyFragmentManager.putFragment(bundle2, key2, fragment2);
                }
            }
        }
        return bundle2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (this.useSupportFragments) {
            if (parcelable != null) {
                Bundle bundle = (Bundle) parcelable;
                bundle.setClassLoader(classLoader);
                SparseArray sparseParcelableArray = bundle.getSparseParcelableArray(Base64XorKt.decode(new byte[]{}, 94));
                // Both arrays are cleared first, so positions missing from the bundle are
                // forgotten; a restored state array replaces the field outright.
                this.savedStates.clear();
                this.fragments.clear();
                if (sparseParcelableArray != null) {
                    this.savedStates = sparseParcelableArray;
                }
                for (String str : bundle.keySet()) {
                    if (str.startsWith(Base64XorKt.decode(new byte[]{}, 227))) {
                        // Drops the first character of the key and parses the rest as the
                        // position; a remainder that is not an integer throws
                        // NumberFormatException.
                        String substring = str.substring(1);
                        int parseInt = Integer.parseInt(substring);
                        Fragment fragment = this.fragmentManager.getFragment(bundle, str);
                        if (fragment != null) {
                            // Restored fragments go back to a hidden menu until setPrimaryItem
                            // picks the current page again.
                            fragment.setMenuVisibility(false);
                            this.fragments.put(parseInt, fragment);
                        }
                    }
                }
            }
        } else if (parcelable != null) {
            Bundle bundle2 = (Bundle) parcelable;
            bundle2.setClassLoader(classLoader);
            SparseArray sparseParcelableArray2 = bundle2.getSparseParcelableArray(Base64XorKt.decode(new byte[]{}, 34));
            this.legacySavedStates.clear();
            this.legacyFragments.clear();
            if (sparseParcelableArray2 != null) {
                this.legacySavedStates = sparseParcelableArray2;
            }
            for (String str3 : bundle2.keySet()) {
                // Same recovery as the androidx branch: each matching key is cut after its first
                // character, parsed as the position, and the fragment stored there.
                if (str3.startsWith(NativeStringDecoder.decode(new byte[]{}, 71))) {
                    String substring2 = str3.substring(1);
                    int parseInt2 = Integer.parseInt(substring2);
                    android.app.Fragment fragment2 = this.legacyFragmentManager.getFragment(bundle2, str3);
                    if (fragment2 != null) {
                        fragment2.setMenuVisibility(false);
                        this.legacyFragments.put(parseInt2, fragment2);
                    }
                }
            }
        }
    }
}
