/*
 * Shows a dialog that cannot be cancelled by back press or outside touch, with text, two vertical
 * lists and two link views, and it closes only through its confirm or cancel button. createBinding
 * inflates the layout, wires both buttons and fills the texts; onActivityCreated later uses the
 * same binding to attach the activity-scoped view model, tint the link views and fill the lists.
 * Confirm reports an event, starts countdownView and, 500 ms later, stores one timestamp in two
 * stores, clears router data and dismisses with result -1. Cancel reports an event and dismisses
 * at once with result -2.
 */
package app.ui.dialog2

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.ThemeColors
import app.core.net.api.AnalyticsReporter
import app.core.net.api.PrefsStore2
import app.core.viewmodel.AppContextHolder
import app.core.viewmodel.ScreenMetrics
import app.databinding7.prompt.PageBinding as BannerBinding
import app.databinding7.layout.PromptDialogBinding
import app.databinding7.prompt.TabBinding as RowBinding
import app.dialog.BaseDialogFragment2
import app.request.builder.DelegatingRouter
import app.res.about.AboutActions
import app.store.SettingsStore
import app.ui.list.adapter.BaseRecyclerAdapter
import app.ui.list.adapter.BindingViewHolder
import app.util.crypto.StringDecoder
import com.x.q.NativeStringDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import widget.util.ext.setRoundColor

/**
 * 协议提示 Dialog
 */
class PromptDialog : BaseDialogFragment2() {
    /**
     * Maps view IDs to views from the current hierarchy. findCachedViewById fills it on first
     * lookup and onDestroyView empties it.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Set in createBinding. dismissDialog, bindTexts and onActivityCreated all read it, and any
     * earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PromptDialogBinding


    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and it
     * outlives a recreated dialog. NewInstanceFactory needs a no-argument constructor, and the
     * model is created on first access in onActivityCreated.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[AgreementViewModel::class.java]
    }

    companion object Factory {
        /**
         * Reports the event and then hands off to dismissDialog, which closes the dialog only
         * after the countdown delay.
         */
        private fun onConfirmClick(dialog: PromptDialog, view: View) {
            AnalyticsReporter.reportEvent(
                NativeStringDecoder.decodeString(byteArrayOf(), 230),
                mapOf(StringDecoder.decodeText(byteArrayOf(), 101) to StringDecoder.decodeText(byteArrayOf(), 235)),
            )
            dialog.dismissDialog()
        }

        /**
         * Result -2 marks a cancel. Unlike confirm, this dismisses at once and writes no
         * timestamp.
         */
        private fun onCancelClick(dialog: PromptDialog, view: View) {
            AnalyticsReporter.reportEvent(
                StringDecoder.decodeText(byteArrayOf(), 246),
                mapOf(StringDecoder.decodeText(byteArrayOf(), 79) to NativeStringDecoder.decodeString(byteArrayOf(), 94)),
            )
            dialog.setResultCode(-2)
            dialog.dismissAllowingStateLoss()
        }

        /**
         * Wired to rateView. It sends a message and then opens the user agreement.
         */
        private fun onRateClick(view: View) {
            AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 163))
            AboutActions.openUserAgreement()
        }

        /**
         * Wired to laterView. It sends a message and then opens the privacy policy.
         */
        private fun onLaterClick(view: View) {
            AnalyticsReporter.sendMessage(StringDecoder.decodeText(byteArrayOf(), 212))
            AboutActions.openPrivacyPolicy()
        }

        /**
         * The arguments bundle is empty, and nothing in this class reads it back.
         */
        @JvmStatic
        fun newInstance(): PromptDialog {
            val args = Bundle()
            val fragment = PromptDialog()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, only the two button handlers can close the dialog.
        setCancelable(false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        // attachToRoot is false, so the returned binding's root is not yet added to container.
        binding = PromptDialogBinding.inflate(inflater, container, false)
        binding.run {
            this.confirmButton.setOnClickListener { onConfirmClick(this@PromptDialog, it) }
            this.cancelButton.setOnClickListener { onCancelClick(this@PromptDialog, it) }

            // Must run after binding is assigned above, because bindTexts reads it.
            bindTexts()
        }
        return binding
    }

    // 批量设置文本
    private fun bindTexts() {
        binding.run {
            cancelButton.text = NativeStringDecoder.decodeString(byteArrayOf(), 133)
            titleText.text = NativeStringDecoder.decodeString(byteArrayOf(), 111)
            messageText.text = NativeStringDecoder.decodeString(byteArrayOf(), 48)
            subtitleText.text = NativeStringDecoder.decodeString(byteArrayOf(), 134)
            footerText.text = StringDecoder.decodeText(byteArrayOf(), 119)
            noticeText.text = StringDecoder.decodeText(byteArrayOf(), 0)
            hintText.text = StringDecoder.decodeText(byteArrayOf(), 155)
            secondaryText.text = StringDecoder.decodeText(byteArrayOf(), 30)
        }
    }

    // 先触发 countdownView，延迟 500ms 后保存时间并关闭
    private fun dismissDialog() {
        // Runs on Main because countdownView.start touches views, and delay suspends without
        // blocking the thread. If uiScope is cancelled within the 500 ms, delay throws and the
        // save-and-dismiss step never runs.
        uiScope().launch(Dispatchers.Main) {
            binding.countdownView.start()
            delay(500)
            saveTimeAndDismiss()
        }
    }

    /**
     * Writes the same currentTime to both stores so they hold equal values.
     * dismissAllowingStateLoss avoids an exception if state was saved during the preceding delay.
     */
    private fun saveTimeAndDismiss() {
        setResultCode(-1)
        val currentTime = System.currentTimeMillis()
        SettingsStore.getInstance().timestampB = currentTime
        PrefsStore2.setStoredTime(currentTime)
        DelegatingRouter.clearData()
        dismissAllowingStateLoss()
    }

    /**
     * Uses 86% of the screen height, rounded; for example, 2000 px gives 1720.
     */
    override fun getDialogHeight(): Int {
        val screenHeight = ScreenMetrics.DialogConfig.getScreenHeight()
        return (screenHeight * 0.86f).roundToInt()
    }

    /**
     * Runs after createBinding, so binding is ready. The view model is assigned to the binding
     * before loadAll, so layout expressions can observe what it loads.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsReporter.reportEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 144),
            mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 185) to StringDecoder.decodeText(byteArrayOf(), 86)),
        )
        binding.viewModel = viewModel
        viewModel.loadAll()
        binding.rateView.let {
            // Both link views get the theme's primary colour, read through the application
            // context.
            it.setRoundColor(ThemeColors.getPrimaryColor(AppContextHolder.getContext()))
            it.setOnClickListener { v -> onRateClick(v) }
        }
        binding.laterView.let {
            it.setRoundColor(ThemeColors.getPrimaryColor(AppContextHolder.getContext()))
            it.setOnClickListener { v -> onLaterClick(v) }
        }
        // Without this movement method, clickable spans in policyTextView would not respond to
        // taps.
        binding.policyTextView.movementMethod = LinkMovementMethod.getInstance()
        val bannerKeys = arrayOf<String>()
        val bannerItems = mutableListOf<ChargeItem>().apply {
            repeat(2) { index ->
                add(ChargeItemFactory.forKey(bannerKeys[index]))
            }
        }
        // toMutableList gives the adapter its own list, separate from the one ItemList returned.
        val rowItems = ItemList.loadItems()
        binding.itemList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter =
                RowAdapter(
                    requireContext(),
                    rowItems.toMutableList(),
                )
        }
        binding.bannerList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter =
                BannerAdapter2(
                    requireContext(),
                    bannerItems.toMutableList(),
                )
        }
    }

    /**
     * A hit returns the cached view. A miss searches the current view and caches what it finds;
     * when there is no view or no match, it returns null and caches nothing.
     */
    override fun findCachedViewById(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clears the cache after super so it holds no views from the destroyed hierarchy; later
     * lookups search the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    class RowHolder(
        binding: RowBinding,
    ) : BindingViewHolder<LabeledValue, RowBinding>(binding) {
        override fun bind(
            t: LabeledValue,
            position: Int,
        ) {
            binding.run {
                // executePendingBindings applies the item during this bind pass rather than on the
                // next frame, so a recycled row never shows its old data.
                this.setItem(t)
                executePendingBindings()
            }
        }
    }

    class BannerHolder(
        binding: BannerBinding,
    ) : BindingViewHolder<ChargeItem, BannerBinding>(binding) {
        override fun bind(
            t: ChargeItem,
            position: Int,
        ) {
            binding.run {
                this.setItem(t)
                executePendingBindings()
            }
        }
    }

    /**
     * Has a single view type, so viewType is ignored and every row is inflated from RowBinding
     * with the base class's inflater.
     */
    class RowAdapter(
        context: Context,
        dataList: MutableList<LabeledValue>,
    ) : app.ui.list.adapter.BaseRecyclerAdapter<RowHolder, LabeledValue>(context, dataList) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RowHolder =
            RowHolder(
                RowBinding.inflate(inflater, parent, false),
            )

        override fun onBindViewHolder(
            binding: RowHolder,
            position: Int,
        ) {
            // When getItem returns null, bind is skipped and the holder keeps whatever it showed
            // before.
            getItem(position)?.let { binding.bind(it, position) }
        }
    }

    class BannerAdapter2(
        context: Context,
        dataList: MutableList<ChargeItem>,
    ) : BaseRecyclerAdapter<BannerHolder, ChargeItem>(context, dataList) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BannerHolder =
            BannerHolder(
                BannerBinding.inflate(inflater, parent, false),
            )

        override fun onBindViewHolder(
            binding: BannerHolder,
            position: Int,
        ) {
            // Same null handling as RowAdapter, applied to the banner items.
            getItem(position)?.let { holder ->
                binding.bind(holder, position)
            }
        }
    }
}
