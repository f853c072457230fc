/*
 * Builds a two-type list adapter for Slot items and handles their clicks. createPicker registers a
 * ChargeItemAdapter and an ItemListAdapter for Slot, lets the caller configure each one through
 * its lambda before a click listener is attached, and routes each item to one of them by its
 * index. A click logs an event chosen by that adapter's enabled flag, tags the slot's target and
 * shows it. reportEvent separately collects state from the view model into a parameter map for
 * AnalyticsReporter.
 */
package app.device.identity

import analytics.events.AnalyticsEvents
import androidx.fragment.app.Fragment
import android.view.View
import app.animation.viewmodel.AnimationViewModel
import app.cache.slot.Slot
import app.charge.ui.host.ItemAdapter
import app.charge.ui.listener.BaseRecyclerAdapter
import app.core.net.api.AnalyticsReporter
import app.text.builder.TextHelper
import app.ui.adapter4.ChargeItemAdapter
import app.ui.adapter4.ItemListAdapter
import app.util.crypto.codec.decodeText
import com.x.q.NativeStringDecoder

class FragmentPicker {

    companion object {

        /**
         * 通用的日志记录方法，封装了根据启用状态选择不同事件ID的逻辑。
         * @param enabled 布尔值，决定使用哪个事件ID。true使用 sendEventValue09，false使用 sendEventValue03。
         * @param tag 日志事件的标签。
         */
        private fun log(enabled: Boolean, tag: String) {
            if (enabled) {
                AnalyticsEvents.sendEventValue09(tag)
            } else {
                AnalyticsEvents.sendEventValue03(tag)
            }
        }

        /** 用于上报事件的时使用的方法 */
        private fun reportEvent(pos: Int, viewModel: AnimationViewModel) {
            val stateData = viewModel.requireState()
            val transferTask = stateData.getConfig()
            /* 构建主事件标签 */
            var mainEventLabel = ""
            // Appends each page name followed by '+', so page names "A" and "B" give "A+B+" with a
            // trailing '+'; no pages leaves the label empty.
            for (id in stateData.pageIds) {
                mainEventLabel = TextHelper.newBuilderWith(mainEventLabel)
                    .append(stateData.getNameById(id))
                    .append('+').toString()
            }
            val paramsMap: MutableMap<String, String> = HashMap()
            // Only retryCount 201 adds the page label and only 202 adds a fixed decoded pair; any
            // other count adds neither.
            when (stateData.retryCount) {
                201 -> paramsMap[decodeText(byteArrayOf(), 56)] = mainEventLabel
                202 -> {
                    paramsMap[NativeStringDecoder.decodeString(byteArrayOf(), 4)] =
                        NativeStringDecoder.decodeString(byteArrayOf(), 235)
                }
                else -> {}
            }
            paramsMap[NativeStringDecoder.decodeString(byteArrayOf(), 206)] =
                transferTask.name
            // pos must be a valid index into pageIds, or the get call throws.
            paramsMap[NativeStringDecoder.decodeString(byteArrayOf(), 130)] =
                stateData.getNameById(stateData.pageIds.get(pos))
            AnalyticsReporter.dispatchEvent(decodeText(byteArrayOf(), 21), paramsMap)
        }


        fun createPicker(
            fragment: Fragment,
            viewModel: AnimationViewModel,
            configureCharge: (ChargeItemAdapter.() -> Unit),
            configureList: (ItemListAdapter.() -> Unit),
        ): ItemAdapter {
            val multiTypeAdapter = ItemAdapter()
            // The frame name is read once here and captured by both click listeners, so every
            // click logs this same tag.
            val name = viewModel.getFrameInfo().name
            multiTypeAdapter.register(Slot::class).to(ChargeItemAdapter(fragment).apply {
                configureCharge()
                setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Slot> {
                    override fun onItemClick(itemView: View, position: Int, item: Slot) {
                        // this@apply refers to the ChargeItemAdapter, so its own isEnabled value
                        // chooses the event ID.
                        log(this@apply.isEnabled, name)
                        item.target.pageTag = NativeStringDecoder.decodeString(byteArrayOf(), 95)
                        // loadingState is set to true only when the callback reports shouldShow;
                        // false leaves it unchanged.
                        item.target.showWithCallback(fragment.requireContext()) { shouldShow: Boolean ->
                            if (shouldShow) viewModel.loadingState.setValue(true)
                        }
                    }
                })
            }, ItemListAdapter().apply {
                configureList()
                setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Slot> {
                    override fun onItemClick(itemView: View, position: Int, item: Slot) {
                        // Same flow as the charge listener, but it reads the list adapter's
                        // enabled property and sets a different decoded page tag.
                        log(this@apply.enabled, name)
                        item.target.pageTag = decodeText(byteArrayOf(), 121)
                        item.target.showWithCallback(fragment.requireContext()) { shouldShow: Boolean ->
                            if (shouldShow) viewModel.loadingState.setValue(true)
                        }
                    }
                })
            }).withKotlinClassLinker { index, item ->
                if (item.index == 0) {
                    // Items whose index is 0 go to ChargeItemAdapter; every other index, including
                    // negatives, goes to ItemListAdapter.
                    ChargeItemAdapter::class
                } else {
                    ItemListAdapter::class
                }
            }
            return multiTypeAdapter
        }
    }

}
