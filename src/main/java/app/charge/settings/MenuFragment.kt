/*
 * Builds a settings menu screen. After the activity is created, it reports an analytics event,
 * sets the title and fills a vertical RecyclerView with MenuItem rows, and each row runs its
 * Runnable when tapped. Which rows appear depends on the session config, the agreement state and a
 * ready flag, and the status item goes to the screen binding instead of the list. The row with
 * order 3 acts as a toggle: its icon follows a boolean read from CacheStore, and tapping it writes
 * the inverted value back. The fragment-level enabled field is shared by every row's observer and
 * by the toggle handler.
 */
package app.charge.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.about.AboutActions
import app.charge.ui.databinding.EventHandler
import app.charge.ui.databinding.MenuItemBinding
import app.cache.loader.DialogLauncher
import app.charge.ui.binding.AppRoutes
import app.charge.ui.state.StateOptions
import app.cache.db.CacheStore
import app.net.logging.facade.LogFacade
import app.core.viewmodel.BaseBindingFragment
import app.ui.list.adapter.BindingViewHolder
import app.ui.list.adapter.InflatingListAdapter
import app.core.net.api.AnalyticsReporter
import app.core.net.api.AppSdk
import app.assets.picker.PrivacyDialog
import app.cache.session.SessionCache
import app.lifecycle.ActivityTracker
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder
import com.huandg.charge.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class MenuFragment : BaseBindingFragment<EventHandler>() {

    companion object {
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 31)
    }

    /////////////////////////////////////////////////////////////////////////
    // Adapter
    /////////////////////////////////////////////////////////////////////////

    inner class MenuAdapter(context: Context) : InflatingListAdapter<MenuItem, BindingViewHolder<MenuItem, MenuItemBinding>>(context) {

        /**
         * The row's order doubles as its view type, but onCreateViewHolder ignores viewType, so
         * every type inflates the same MenuItemBinding layout.
         */
        override fun getItemViewType(position: Int): Int = getItem(position).order

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MenuItem, MenuItemBinding> {
            val binding = MenuItemBinding.inflate(inflater, parent, false)
            return MenuViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<MenuItem, MenuItemBinding>, position: Int) {
            val entity = getItem(position)
            // When getItem returns null, bind is not called, and the row keeps whatever it showed
            // before.
            if (entity != null) {
                holder.bind(entity, position)
            }
        }
    }


    inner class MenuViewHolder(itemBinding: MenuItemBinding) : BindingViewHolder<MenuItem, MenuItemBinding>(itemBinding), View.OnClickListener {

        override fun bind(item: MenuItem, position: Int) {
            binding.root.setOnClickListener(this)
            binding.item = item
            // Applies the new item at once, so a recycled row shows it before layout instead of on
            // a later frame.
            binding.executePendingBindings()
            // Each bind starts a new cache read, and its result repaints this row's icon and
            // overwrites the shared enabled field.
            bindStateObserver(binding)
            // Only order 3 rows get the switch handler, and in buildMenu that is the item added
            // when the dialog was shown, agreement is missing and the ready flag is false.
            if (item.order == 3) {
                bindClick(binding)
            }
        }

        override fun onClick(v: View) {
            val item = binding.item
            // An item with no action ignores taps.
            item?.action?.run()
        }
    }

    /**
     * Only type, title and order take part in equals, hashCode and copy, because subtitle and
     * action are body properties, so two items that differ only in those compare equal.
     */
    data class MenuItem(val type: Int, val title: CharSequence, val order: Int) {
        var subtitle: String = ""
        var action: Runnable? = null

        constructor(type: Int, title: CharSequence, order: Int, action: Runnable) : this(type, title, order) {
            this.action = action
        }

        companion object {
            const val TYPE_LINK: Int = 1
            const val TYPE_ACTION: Int = 2
            const val TYPE_TOGGLE: Int = 3
        }

        override fun toString(): String {
            return TextDecoder.decodeText(byteArrayOf(), 151) + type +
                    NativeStringDecoder.decode(byteArrayOf(), 58) + title +
                    TextDecoder.decodeText(byteArrayOf(), 104) + order + ')'
        }

    }




    /////////////////////////////////////////////////////////////////////////
    // Components
    /////////////////////////////////////////////////////////////////////////

    private lateinit var viewBinding: EventHandler

    /**
     * Filled only by buildMenu and never cleared, so each call appends to the earlier entries.
     */
    private val items: MutableList<MenuItem> = mutableListOf()

    /**
     * Shared by all rows: bindStateObserver and updateRemoteFlag write it on the main thread, and
     * the switch handler reads it. Starts true, the same default bindStateObserver uses when the
     * cache has no value.
     */
    private var enabled: Boolean = true

    /////////////////////////////////////////////////////////////////////////
    // Ops
    /////////////////////////////////////////////////////////////////////////


    private fun launchHome() {
        AppRoutes.launchHome(requireContext())
    }

    private fun closeActivity() {
        activity?.finish()
    }

    private fun buildMenu() {
        // A null anywhere along the config chain makes the comparison below false, so this row is
        // skipped.
        val user = SessionCache.getInstance().getConfigResponse()?.data
        val userA = user?.getBannerConfig()
        if (userA?.isShowSetting() == true) {
            items.add(MenuItem(1, NativeStringDecoder.decode(byteArrayOf(), 15), 1, Runnable { launchHome() }))
        }


        val privacy: CharSequence = NativeStringDecoder.decode(byteArrayOf(), 222)
        // PrivacyDialog is passed directly as the item's Runnable, so tapping the row runs it.
        val runnable = PrivacyDialog(requireActivity())


        items.add(MenuItem(0, privacy, 2, runnable).apply {
            // Shows the version with a v in front, e.g. version 2.3.0 gives v2.3.0.
            subtitle = "v${AppSdk.getAppVersion()}"
        })

        val showInit = DialogLauncher.shown && !AppSdk.isAgreed()
        if (showInit) {
            // Compared with false rather than negated: if the LiveData has no value yet, value is
            // null, null == false is false, and the row is not added.
            if (AppSdk.getReadyLiveData().value == false) {
                items.add(MenuItem(3, TextDecoder.decodeText(byteArrayOf(), 232), 3, Runnable { onEmptyActionA() }))
            }
        }

        items.add(MenuItem(1, TextDecoder.decodeText(byteArrayOf(), 205), 1, Runnable { openSettingsA() }))

        items.add(MenuItem(1, NativeStringDecoder.decode(byteArrayOf(), 130), 1, Runnable { openSettingsB() }))

        items.add(MenuItem(1, NativeStringDecoder.decode(byteArrayOf(), 84), 1, Runnable { openSettingsC() }))

        // The status item is handed to the screen binding, not added to the list
        val stateLabel = getStateLabel()
        if (stateLabel.isNotEmpty()) {
            val s: CharSequence = NativeStringDecoder.decode(byteArrayOf(), 36)
            val runnable1 = Runnable { onEmptyActionB() }

            val item = MenuItem(4, s, 2, runnable1).also {
                it.subtitle = stateLabel
            }

            // Built with order 2 and the label as its subtitle.
            binding.addItem(item)
        }

        val context = requireContext()
        val menuAdapter= MenuAdapter(context)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = menuAdapter


        // Update data
        menuAdapter.submitList(items)
    }


    private fun openSettingsA() {
        AboutActions.openSettingsA()
    }


    private fun openSettingsB() {
        AboutActions.openSettingsB()
    }
    private fun openSettingsC() {
        AboutActions.openSettingsC()
    }


    private fun onEmptyActionA() {

    }

    private fun onEmptyActionB() {

    }


    /**
     * enabled changes only after the write succeeds, and the change is delivered on the main
     * thread, so for a short time it can disagree with the value just requested.
     */
    fun updateRemoteFlag(isEnabled: Boolean) {
        CacheStore
            .getRxCacheInstance()
            .putBooleanSingle(NativeStringDecoder.decode(byteArrayOf(), 190), isEnabled)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    LogFacade.error(NativeStringDecoder.decode(byteArrayOf(), 22) + isEnabled)
                enabled = isEnabled
                }
            )
    }


    /**
     * Reads the stored boolean, using true when it is absent, then on the main thread sets enabled
     * and picks the icon: rob for true, u9l for false.
     */
    fun bindStateObserver(binding: MenuItemBinding) {
        CacheStore
            .getRxCacheInstance()
            .getBooleanSingle(NativeStringDecoder.decode(byteArrayOf(), 114), true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    LogFacade.error(TextDecoder.decodeText(byteArrayOf(), 65) + it)
                enabled = it

                if (it) {
                    binding.viewIcon.setBackgroundResource(R.drawable.rob)
                } else {
                    binding.viewIcon.setBackgroundResource(R.drawable.u9l)
                }

                }
            )
    }

    /**
     * Switch handler: requests a write of the inverted flag, then paints the icon at once from the
     * old enabled value. For example, when enabled is true it paints u9l, the same icon
     * bindStateObserver uses for false.
     */
    fun bindClick(binding: MenuItemBinding) {
        binding.viewSwitch.setOnClickListener {
            val flag = enabled.not()
            updateRemoteFlag(flag)

            // The stored flag updates asynchronously, so enabled still holds the previous value here
            if (enabled) {
                binding.viewIcon.setBackgroundResource(R.drawable.u9l)
            } else {
                binding.viewIcon.setBackgroundResource(R.drawable.rob)
            }
        }
    }


    /**
     * Runs after onCreateBindingView, so buildMenu can reach the recycler view, and the
     * requireContext and requireActivity calls inside it need the fragment to be attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 62))
        activity?.setTitle(NativeStringDecoder.decode(byteArrayOf(), 76))
        buildMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the tracker's finishEnabled flag every time this view is torn down.
        ActivityTracker.instance.finishEnabled = true
    }

    /**
     * Inflates the screen layout without attaching it to container and keeps it in viewBinding
     * before returning it.
     */
    override fun onCreateBindingView(inflater: LayoutInflater, container: ViewGroup?): EventHandler {
        val binding = EventHandler.inflate(inflater, container, false)
        this.viewBinding = binding
        return viewBinding
    }


    /**
     * Maps AboutActions.getStatus() to one label for each StateOptions value from A to J, and any
     * other status falls through to the else label, so every input gets a label.
     */
    fun getStateLabel(): String {
        return when (AboutActions.getStatus()) {
            StateOptions.A.value -> NativeStringDecoder.decode(byteArrayOf(), 190)
            StateOptions.B.value -> TextDecoder.decodeText(byteArrayOf(), 133)
            StateOptions.C.value -> NativeStringDecoder.decode(byteArrayOf(), 146)
            StateOptions.D.value -> NativeStringDecoder.decode(byteArrayOf(), 151)
            StateOptions.E.value -> TextDecoder.decodeText(byteArrayOf(), 174)
            StateOptions.F.value -> TextDecoder.decodeText(byteArrayOf(), 159)
            StateOptions.G.value -> TextDecoder.decodeText(byteArrayOf(), 177)
            StateOptions.H.value -> NativeStringDecoder.decode(byteArrayOf(), 139)
            StateOptions.I.value -> NativeStringDecoder.decode(byteArrayOf(), 253)

            StateOptions.J.value -> NativeStringDecoder.decode(byteArrayOf(), 150)

            else -> {
                NativeStringDecoder.decode(byteArrayOf(), 142)
            }
        }
    }

}
