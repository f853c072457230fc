/*
 * A dialog that shows one of two panels depending on a tag and summarises a list of recycled items
 * by count and type. The host calls setData (and optionally setListener) before the view is built,
 * because createBinding runs setupViews, which reads the tag and the records at that point. The
 * delete button queues one action per record in the background, then reports back through
 * ActionListener.delete and closes. The confirm button calls ActionListener.onConfirm and closes.
 */
package app.charge.ui2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.actions.dispatch.AsyncActionFactory
import app.actions.scheduler.TaskScheduler
import app.charge.feature.databinding.ChargeTipBinding
import app.di.provider.ColoredTextBuilder
import app.recyclebin.model.RecycledItem
import app.device.SpanStyler
import app.dialog.BaseDialogFragment2
import app.ui.drawable.RoundedRectDrawable
import app.util.crypto.text.codec.TextDecoder.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChargeTipDialog : BaseDialogFragment2() {

    private lateinit var binding: ChargeTipBinding
    /**
     * Filled by setData; if it equals neither value checked in setupViews, both panels keep the
     * visibility the layout gives them.
     */
    private var sourceTag: String = ""
    /**
     * Holds the dialog's own copy of the items, so the caller's list is not kept here.
     */
    private val records = mutableListOf<RecycledItem>()
    private var listener: ActionListener? = null

    companion object Factory {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(ByteArray(0), 150)
        @JvmField
        val PREF_KEY: String = NativeStringDecoder.decodeString(ByteArray(0), 38)

        fun newInstance(): ChargeTipDialog {
            return ChargeTipDialog()
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun setupViews() {
        // Only an exact match switches panels. The click handlers are wired either way, and the
        // summary is skipped when there are no records.
        if (sourceTag == decodeText(ByteArray(0), 68)) {
            showPrimaryState()
        } else if (sourceTag == NativeStringDecoder.decodeString(ByteArray(0), 193)) {
            showSecondaryState()
        }
        binding.closeButton.setOnClickListener { v -> dismissOnClick(v) }
        binding.deleteButton.setOnClickListener { v -> onDeleteClick(v) }
        binding.confirmButton.setOnClickListener { v -> onConfirmClick(v) }
        if (records.isEmpty()) return
        val count = records.size
        // The first record's type stands for the whole list; a null mimeType here throws.
        val mimeType = records[0].mimeType!!
        bindSummary(count, mimeType)
    }

    private fun showPrimaryState() {
        binding.primaryState.visibility = View.VISIBLE
        binding.secondaryState.visibility = View.GONE
    }

    private fun bindSummary(count: Int, mimeType: String) {
        // Both prefix checks are case-sensitive, and each only picks between two string resources.
        val unit = if (mimeType.startsWith(decodeText(ByteArray(0), 188), false)) {
            getString(R.string.d3h)
        } else {
            getString(R.string.u0y)
        }
        val action = if (mimeType.startsWith(decodeText(ByteArray(0), 179), false)) {
            getString(R.string.rtf)
        } else {
            getString(R.string.cbr)
        }
        binding.titleText.text = String.format(getString(R.string.du2), action)
        binding.subtitleText.text = String.format(getString(R.string.tw_), action)
        ColoredTextBuilder()
        val confirmTemplate = getString(R.string.dvg)
        // With 3 records, the number plus the unit string is put into the template, and the same
        // piece of text is then coloured by SpanStyler below.
        val confirmText = String.format(confirmTemplate, count.toString() + unit)
        val confirmColored = SpanStyler.colorAll(confirmText, arrayOf(count.toString() + unit), Color.parseColor(NativeStringDecoder.decodeString(ByteArray(0), 79)))
        val hintTemplate = getString(R.string.es1)
        val hintText = String.format(hintTemplate, count.toString() + unit)
        // The hint uses the same number-plus-unit piece as the confirm text but is coloured
        // separately.
        val hintColored = SpanStyler.colorAll(hintText, arrayOf(count.toString() + unit), Color.parseColor(NativeStringDecoder.decodeString(ByteArray(0), 249)))
        binding.countText.text = confirmColored
        binding.hintText.text = hintColored
    }

    private fun showSecondaryState() {
        binding.secondaryState.visibility = View.VISIBLE
        binding.primaryState.visibility = View.GONE
    }

    // Queues a delete action per record off the main thread, then notifies and closes on the main thread.
    private fun onDeleteClick(view: View) {
        GlobalScope.launch(Dispatchers.IO) {
            // The submit calls run on an IO thread. The switch to Main below happens only after
            // every record has been submitted, so the listener and dismiss touch the UI on the
            // main thread.
            for (record in records) {
                TaskScheduler.getInstance().submit(AsyncActionFactory(record).createAction())
            }
            withContext(Dispatchers.Main) {
                listener?.delete()
                dismiss()
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // With no listener set, the click only dismisses the dialog.
        listener?.onConfirm()
        dismiss()
    }

    override fun onDestroyed() {
    }

    override fun createDrawable(): Drawable {
        return RoundedRectDrawable(context, 0)
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        val b = ChargeTipBinding.inflate(inflater, parent, false)
        // binding must be assigned before setupViews, which reads it.
        binding = b
        setupViews()
        return binding
    }

    fun setData(data: List<RecycledItem>?, tag: String) {
        sourceTag = tag
        // Clearing first means a second call replaces the records instead of adding to them; null
        // data leaves the list empty.
        records.clear()
        data?.let { records.addAll(it) }
    }

    interface ActionListener {
        fun delete()

        fun onConfirm()
    }
}
