/*
 * TabController is a stateless singleton of helpers for a tabbed screen. It turns an AdTab's type
 * into an Observable of a Fragment and reads up to four tab configs from remote config. It also
 * maps a PageTabItem position to a TabLayout tab to change badge state, builds fragments ahead of
 * time for selectable items, drops items that have no fragment, and sends local broadcasts.
 * Lookups by menu item id return an index into the items list, which is then used as the TabLayout
 * position, so the tabs must be added in the same order as the items. loadTabFragments should run
 * before filterLoadedTabs, because filterLoadedTabs removes every item whose fragment is still
 * null.
 */
package app.tabs

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.model.ChargeSummaryViewModel.AdTab
import app.ads.config.RemoteConfig
import app.core.net.api.AppSdk
import app.core.viewmodel.BaseStatefulActivity
import app.fragment.loader.FragmentLoader
import app.fragment.loader.FragmentLoader2 as TabFragmentLoader
import app.logging.LogHelper
import app.tabs.badge.TabBadgeView
import app.tabs2.PageTabItem
import app.util.crypto.decodeText
import com.google.android.material.tabs.TabLayout
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

object TabController {

    @JvmField
    val TAG =decodeText(
        byteArrayOf()
        ,
        153
    )

    /**
     * The loader is chosen by an exact string match on tab.type. Failures come back as an
     * Observable that errors with IllegalStateException instead of a thrown exception, so the
     * subscriber receives them. reuseFragment is only used by the first branch.
     */
    fun loadTabFragment(
        activity: FragmentActivity,
        tab: AdTab,
        reuseFragment: Boolean = true
    ): Observable<Fragment> {
        return when (tab.type) {
            decodeText(
                byteArrayOf()
                ,
                236
            ) -> {
                // In this branch, a true result from AppSdk.instance.isAgreed() gives an error
                // Observable, and no loader is created.
                if (AppSdk.instance.isAgreed()) {
                    Observable.error(
                        IllegalStateException(
                            NativeStringDecoder.decodeString(
                                byteArrayOf()
                                ,
                                110
                            )
                        )
                    )
                } else {
                    // The activity, the reuse flag and a fixed false are passed to
                    // TabFragmentLoader, and its load() result is returned unchanged.
                    TabFragmentLoader(tab, activity, reuseFragment, false).load()
                }
            }

            NativeStringDecoder.decodeString(
                byteArrayOf()
                ,
                248
            ) -> {
                // FragmentLoader needs a BaseStatefulActivity, so any other FragmentActivity gets
                // an error Observable instead of a failed cast.
                if (activity is BaseStatefulActivity) {
                    FragmentLoader(activity, tab).load()
                } else {
                    Observable.error(
                        IllegalStateException(
                            decodeText(
                                byteArrayOf()
                                ,
                                148
                            )
                        )
                    )
                }
            }

            else -> Observable.error(
                IllegalStateException(
                    NativeStringDecoder.decodeString(
                        byteArrayOf()
                        ,
                        38
                    )
                )
            )
        }
    }

    /**
     * 根据菜单项的id查找对应的PageTabItem
     *
     * @param tabConfigItems Tab 的数据列表
     * @param menuItemId 需要查找的菜单项的id
     * @return 找到则返回对应的PageTabItem，否则返回null
     */
    private fun findItemById(tabConfigItems: List<PageTabItem>, menuItemId: Int): PageTabItem? {
        // 遍历数据列表，寻找匹配的菜单项id
        for (item in tabConfigItems) {
            // The match is on item.position, not on the list index. If several items share a
            // position, the first one in list order is returned.
            if (item.position == menuItemId) {
                return item
            }
        }
        // 如果未找到，返回null
        return null
    }

    /**
     * 根据菜单项的id查找对应的索引
     *
     * @param tabConfigItems Tab 的数据列表
     * @param menuItemId 需要查找的菜单项的id
     * @return 找到则返回对应的索引，否则返回-1
     */
    private fun indexOfItem(tabConfigItems: List<PageTabItem>, menuItemId: Int): Int {
        // 遍历数据列表，寻找匹配的菜单项id
        tabConfigItems.forEachIndexed { index, item ->
            if (item.position == menuItemId) {
                // This return leaves indexOfItem from inside the inline forEachIndexed with the
                // list index of the first matching item. For example, positions [3, 5, 7] and id 5
                // give 1.
                return index
            }
        }
        // 如果未找到，返回-1
        return -1
    }

    /**
     * 发送广播的函数
     *
     * @param context 上下文对象，用于发送广播
     * @param tabIndex 标签的索引
     * @param value 要传递的值
     */
    fun sendTabBroadcast(context: Context, tabIndex: Int, value: Int) {
        // The message is logged first, and then the intent goes through LocalBroadcastManager.
        // Only receivers registered in this process with the same manager get it, and they must
        // use the same action and extra keys.
        LogHelper.instance.logWarn(
            decodeText(
                byteArrayOf()
                ,
                5
            ),
            decodeText(
                byteArrayOf()
                ,
                237
            ) + tabIndex + decodeText(
                byteArrayOf()
                ,
                110
            ) + value
        )
        // 创建一个意图，指定要发送的广播类型
        val intent = Intent(decodeText(
            byteArrayOf()
            ,
            240
        ))
        // 将标签索引放入意图的附加数据中
        intent.putExtra(NativeStringDecoder.decodeString(
            byteArrayOf()
            ,
            118
        ), tabIndex)
        // 将值也放入意图的附加数据中
        intent.putExtra(decodeText(
            byteArrayOf()
            ,
            251
        ), value)
        // 获取本地广播管理器，并发送广播
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * The list always holds exactly four entries, in the order tab1 to tab4. An entry is null when
     * service, novelConfig or that tab is null, so callers see a null in that slot instead of a
     * shorter list.
     */
    fun getTabItems(): List<AdTab?> {
        val result= ArrayList<AdTab?>()

        result.add(RemoteConfig.instance.service?.novelConfig?.tab1)



        result.add(RemoteConfig.instance.service?.novelConfig?.tab2)

        result.add(RemoteConfig.instance.service?.novelConfig?.tab3)

        result.add(RemoteConfig.instance.service?.novelConfig?.tab4)

        return result
    }

    fun getTabAt(
        tabLayout: TabLayout,
        items: List<PageTabItem>,
        menuItemId: Int
    ): TabLayout.Tab? {
        // The index comes from the items list and is used directly as the TabLayout position.
        val index = indexOfItem(items, menuItemId)
        if (index < 0) {
            LogHelper.instance.logWarn(
                NativeStringDecoder.decodeString(
                    byteArrayOf()
                    ,
                    116
                ),
                NativeStringDecoder.decodeString(
                    byteArrayOf()
                    ,
                    107
                ) + menuItemId
            )
            // When no item has this position, the method returns null after logging. The badge
            // setters below then log again and return.
            return null
        }
        // TabLayout.getTabAt returns null when the index is outside the tab count, so a match in
        // items can still give null if the layout has fewer tabs.
        return tabLayout.getTabAt(index)
    }

    /**
     * 设置指定位置的Tab项是否启用。
     *
     * @param tabLayout TabLayout组件，用于操作Tabs。
     * @param items 一个PageTabItem的列表，用于匹配和识别Tab项。
     * @param menuItemId 菜单项的ID，用于找到特定的Tab项。
     * @param enabled 指定Tab项是否应该启用。
     */
    fun setTabEnabled(tabLayout: TabLayout,items: List<PageTabItem>, menuItemId: Int, enabled: Boolean) {
        // 通过菜单项ID获取对应的Tab项
        val tab = getTabAt(tabLayout,items,menuItemId)
        // 如果未找到指定的Tab项，则记录日志
        if (tab == null) {
            // A missing tab is logged twice: once in getTabAt and once here. After that, only a
            // tab whose customView is a TabBadgeView has its enabled state changed, and any other
            // view is skipped without a message.
            LogHelper.instance.logWarn(
                NativeStringDecoder.decodeString(
                    byteArrayOf()
                    ,
                    24
                ),
                NativeStringDecoder.decodeString(
                    byteArrayOf()
                    ,
                    238
                ) + menuItemId
            )
            return
        }
        // 获取Tab项的自定义视图，并尝试转换为TabBadgeView类型
        val badgeView = tab.customView as? TabBadgeView ?: return
        // 设置徽章是否启用
        badgeView.setBadgeEnabled(enabled)
    }

    /**
     * 设置指定位置的Tab徽章的数量。
     *
     * @param tabLayout TabLayout对象，用于管理Tab的显示。
     * @param items 一个PageTabItem的列表，包含所有的Tab项。
     * @param menuItemId 要更新徽章数量的Tab项的ID。
     * @param count 要设置的徽章数量。
     */
    fun setTabBadgeCount(tabLayout: TabLayout,items: List<PageTabItem>, menuItemId: Int, count: Int) {
        // 根据菜单项ID获取对应的Tab
        val tab = getTabAt(tabLayout,items, menuItemId)
        // 如果Tab为空，则记录警告日志
        if (tab == null) {
            // This is the same missing-tab handling as setTabEnabled, and only a TabBadgeView
            // custom view receives the count.
            LogHelper.instance.logWarn(
                decodeText(
                    byteArrayOf()
                    ,
                    196
                ),
                NativeStringDecoder.decodeString(
                    byteArrayOf()
                    ,
                    103
                ) + menuItemId
            )
            return
        }
        // 获取Tab的自定义视图，并转换为TabBadgeView
        val badgeView = tab.customView as? TabBadgeView ?: return
        // 设置徽章的数量
        badgeView.setBadgeCount(count)
    }

    /**
     * num is compared with each AdTab's type, not with a title. Null entries never match because
     * item?.type is then null and num is not, and the first match wins.
     */
    fun findTabByTitle(dataList: List<AdTab?>, num: String): AdTab? {
        for (item in dataList) {
            if (item?.type == num) {
                return item
            }
        }
        return null
    }

    /**
     * Remote config is read again on each call through getTabItems, so the lookup uses the current
     * tab1 to tab4 values.
     */
    fun findTabByKey(key: String): AdTab? {
        val dataList=getTabItems()
        return findTabByTitle(dataList, key)
    }

    fun loadTabFragments(items: List<PageTabItem>) {
        // This local TAG hides the object's TAG field for the rest of the method.
        val TAG = decodeText(
            byteArrayOf()
            ,
            69
        )
        LogHelper.instance.logWarn(
            TAG,
            decodeText(
                byteArrayOf()
                ,
                71
            )
        )
        for (item in items) {
            // Non-selectable items are skipped and keep whatever fragment they already hold.
            if (!item.isSelectable) {
                // 不可选的 item，不产生 Fragment
                LogHelper.instance.logWarn(
                    decodeText(
                        byteArrayOf()
                        ,
                        167
                    ),
                    decodeText(
                        byteArrayOf()
                        ,
                        135
                    ) + item.title + decodeText(
                        byteArrayOf()
                        ,
                        146
                    )
                )
                continue
            }

            // Items that already hold a fragment are not built again, so calling this method more
            // than once only fills the gaps.
            if (item.fragment != null) continue
            item.fragment = try {
                // createFragment is tried first. Only when it returns null does the code block the
                // calling thread on the first emission of fragmentStream. If fragmentStream is
                // null, the fragment stays null. blockingFirst throws if the stream ends without
                // an item or with an error.
                item.createFragment()
                    ?: item.fragmentStream?.blockingFirst()
            } catch (t: Throwable) {
                // Any failure is printed, and the item's fragment stays null so that
                // filterLoadedTabs drops it later. The loop then goes on to the next item.
                t.printStackTrace()
                null
            }
        }
        LogHelper.instance.logWarn(
            NativeStringDecoder.decodeString(
                byteArrayOf()
                ,
                204
            ),
            NativeStringDecoder.decodeString(
                byteArrayOf()
                ,
                11
            )
        )
    }

    /**
     * The work is done on a copy, so the caller's list is not changed, and the result here is
     * never null. For example, [A selectable with a fragment, B not selectable, C selectable
     * without a fragment] gives [A].
     */
    fun filterLoadedTabs(items: List<PageTabItem>): List<PageTabItem>? {
        val result = items.toMutableList()
        val iterator = result.iterator()

        while (iterator.hasNext()) {
            val item: PageTabItem = iterator.next()
            if (!item.isSelectable || item.fragment == null) {
                iterator.remove()
            }
        }
        return result
    }

    /**
     * This follows the same pattern as sendTabBroadcast, but the second extra is a Boolean, so
     * receivers must read it with getBooleanExtra.
     */
    fun sendTabVisibilityBroadcast(context: Context, index: Int, enabled: Boolean) {
        LogHelper.instance.logWarn(
            NativeStringDecoder.decodeString(
                byteArrayOf()
                ,
                172
            ),
            NativeStringDecoder.decodeString(
                byteArrayOf()
                ,
                108
            ) + index +
                    NativeStringDecoder.decodeString(
                        byteArrayOf()
                        ,
                        67
                    ) + enabled
        )

        val intent = Intent(NativeStringDecoder.decodeString(
            byteArrayOf()
            ,
            16
        ))
        intent.putExtra(decodeText(
            byteArrayOf()
            ,
            20
        ), index)
        intent.putExtra(decodeText(
            byteArrayOf()
            ,
            246
        ), enabled)

        // LocalBroadcastManager.sendBroadcast queues the intent for delivery on the main thread,
        // so receivers have not run yet when this call returns.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
    }

}
