/*
 * Shows a modal dialog that asks the user to accept or decline terms, with links to the privacy
 * policy and user agreement and two vertical lists. onCreateBinding inflates the layout, wires
 * both buttons and fills every label. onActivityCreated then attaches the activity-scoped view
 * model, styles the links and fills the lists. Accepting requires the checkbox to be ticked; then
 * an acceptance time is stored and router data is cleared before the dialog closes. Declining sets
 * the decline code and closes at once.
 */
package app.ui.dialog2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.ThemeColors
import app.core.net.api.AnalyticsReporter
import app.core.net.api.PrefsStore2
import app.core.viewmodel.AppContextHolder
import app.core.viewmodel.ScreenMetrics
import app.databinding7.prompt.PageBinding
import app.databinding7.prompt.PromptDialogBinding
import app.databinding7.prompt.TabBinding
import app.dialog.BaseDialogFragment2
import app.request.builder.DelegatingRouter
import app.res.about.AboutActions
import app.store.SettingsStore
import app.ui.list.adapter.BaseRecyclerAdapter
import app.ui.list.adapter.BindingViewHolder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import common.view.util.ViewUtils

/**
 * The dialog cannot be cancelled, so it closes only through the accept or decline paths.
 */
class PromptDialogFragment : BaseDialogFragment2() {

    companion object {
        @JvmStatic
        fun newInstance(): PromptDialogFragment {
            // Always sets an arguments bundle, even though it carries no entries.
            val args = Bundle()
            val fragment = PromptDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateBinding, so any method that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PromptDialogBinding

    /**
     * Scoped to the activity, so other fragments of the same activity that use this provider share
     * one instance. The lazy delegate creates it on first use in onActivityCreated, and
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    private fun finishWithResult() {
        // -1 marks acceptance, -2 marks a decline
        setResultCode(-1)
        // The same timestamp goes to both stores, so the two recorded acceptance times match.
        val now = System.currentTimeMillis()
        SettingsStore.getInstance().timestampB = now
        PrefsStore2.setStoredTime(now)
        DelegatingRouter.clearData()
        // Dismissing with state loss allowed avoids an IllegalStateException if the host has
        // already saved its state.
        dismissAllowingStateLoss()
    }

    private fun onOpenLinkClicked(view: View) {
        // The analytics message is sent before the policy page opens.
        AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 153))
        AboutActions.openPrivacyPolicy()
    }

    private fun onAgreeClicked(view: View) {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 63))
        AboutActions.openUserAgreement()
    }

    private fun bindTexts() {
        // Every label is set here from decoded values rather than taken from the layout.
        binding.declineButton.setText(decodeText(byteArrayOf(), 233))
        binding.acceptButton.setText(decodeText(byteArrayOf(), 18))
        binding.titleText.setText(NativeStringDecoder.decode(byteArrayOf(), 32))
        binding.messageText.setText(decodeText(byteArrayOf(), 118))
        binding.hintText.setText(decodeText(byteArrayOf(), 168))
        binding.noteText.setText(NativeStringDecoder.decode(byteArrayOf(), 54))
        binding.footerText.setText(NativeStringDecoder.decode(byteArrayOf(), 10))
    }

    private fun confirmAndProceed() {
        // With the box unticked, a short toast appears and the method returns early, so no result
        // code is set and the dialog stays open.
        if (!binding.agreeCheckBox.isChecked()) {
            Toast.makeText(requireContext(), decodeText(byteArrayOf(), 123), Toast.LENGTH_SHORT).show()
            return
        }
        finishWithResult()
    }

    private fun onDeclineClicked(view: View) {
        // Declining skips the checkbox check entirely.
        AnalyticsReporter.reportEvent(
            NativeStringDecoder.decode(byteArrayOf(), 78),
            mapOf(decodeText(byteArrayOf(), 221) to NativeStringDecoder.decode(byteArrayOf(), 181))
        )
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    private fun onAcceptClicked(view: View) {
        // The accept event is reported before the checkbox check, so it is logged even when
        // acceptance is refused.
        AnalyticsReporter.reportEvent(
            NativeStringDecoder.decode(byteArrayOf(), 246),
            mapOf(decodeText(byteArrayOf(), 207) to NativeStringDecoder.decode(byteArrayOf(), 113))
        )
        confirmAndProceed()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false because the dialog base attaches the returned root view itself.
        binding = PromptDialogBinding.inflate(inflater, container, false)
        binding.acceptButton.setOnClickListener { onAcceptClicked(it) }
        binding.declineButton.setOnClickListener { onDeclineClicked(it) }
        bindTexts()
        return binding
    }

    override fun getDialogWidth(): Int {
        // For example, a screen width of 1080 gives 928.8, which rounds to 929 pixels.
        val widthPx = ScreenMetrics.getScreenWidth() * 0.86f
        return widthPx.roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after onCreateBinding, so binding is already set here.
        super.onActivityCreated(savedInstanceState)

        AnalyticsReporter.reportEvent(
            NativeStringDecoder.decode(byteArrayOf(), 106),
            mapOf(NativeStringDecoder.decode(byteArrayOf(), 106) to decodeText(byteArrayOf(), 87))
        )

        binding.setViewModel(viewModel)
        // The view model is attached to the binding before loadAll, so the loaded data reaches the
        // bound views.
        viewModel.loadAll()

        // Both link texts take the theme's primary colour from the application context.
        ViewUtils.applyColor(binding.privacyPolicyText, ThemeColors.getPrimaryColor(AppContextHolder.getContext()))
        binding.privacyPolicyText.setOnClickListener { onOpenLinkClicked(it) }

        ViewUtils.applyColor(binding.userAgreementText, ThemeColors.getPrimaryColor(AppContextHolder.getContext()))
        binding.userAgreementText.setOnClickListener { onAgreeClicked(it) }

        val legal = arrayOf<String>()
        val legalList = mutableListOf<ChargeItem>()
        // Builds one ChargeItem per key with the factory, in array order.
        for (i in legal.indices) {
            legalList.add(ChargeItemFactory.forKey(legal[i]))
        }

        val items = ItemList.loadItems()
        binding.itemRecyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        // Each adapter receives its own mutable copy of the source list.
        binding.itemRecyclerView.setAdapter(ItemAdapter(requireContext(), items.toMutableList()))

        binding.pageRecyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        binding.pageRecyclerView.setAdapter(PageAdapter(requireContext(), legalList.toMutableList()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not dismiss it.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inflates a TabBinding row for each LabeledValue.
     */
    class ItemAdapter(context: Context, list: MutableList<LabeledValue>)
        : BaseRecyclerAdapter<ItemViewHolder, LabeledValue>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = TabBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            // Binds only when getItem returns a non-null item for the position.
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    /**
     * Same pattern as ItemAdapter, but with PageBinding rows and ChargeItem data.
     */
    class PageAdapter(context: Context, list: MutableList<ChargeItem>) :
        BaseRecyclerAdapter<PageViewHolder, ChargeItem>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val binding = PageBinding.inflate(inflater, parent, false)
            return PageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    class ItemViewHolder(binding: TabBinding) : BindingViewHolder<LabeledValue, TabBinding>(binding) {
        override fun bind(data: LabeledValue, position: Int) {
            binding.setItem(data)
            // Pending bindings run at once, so a recycled row shows its new item without waiting
            // for the next frame.
            binding.executePendingBindings()
        }
    }

    class PageViewHolder(binding: PageBinding) : BindingViewHolder<ChargeItem, PageBinding>(binding) {
        override fun bind(data: ChargeItem, position: Int) {
            // As in ItemViewHolder, the bound item is applied immediately.
            binding.setItem(data)
            binding.executePendingBindings()
        }
    }
}
