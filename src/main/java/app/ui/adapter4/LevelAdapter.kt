/*
 * Binds Ranking items into rows that show an icon, a label and a rank line whose state depends on
 * the adapter-wide expanded flag. bind calls one of three helpers: bindEmpty, bindValue or
 * bindError. Each helper sets the value, empty and rank views. colorForValue and labelForValue use
 * the same inclusive bands (0..30, 31..50, 51..100, 101..200, 201..500, above), so the text and
 * its colour stay matched. Only labelForValue gives negative values a branch of their own.
 */
package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.charge.databinding.LevelBinding
import app.cache.model.Ranking
import app.util.crypto.text.TextCodec
import com.huandg.charge.R
import com.x.q.StringDecryptor
import image.load.ext.loadIcon

class LevelAdapter : BaseBindingAdapter<Ranking>() {

    /**
     * Every holder reads this flag when it binds, so rows that are already bound keep their state
     * until they are bound again.
     */
    var expanded: Boolean = false

    // Text colour for the band the value falls into.
    private fun colorForValue(value: Int, anchor: View): Int {
        val res = anchor.context.resources
        // The ranges are checked in order. A negative value matches none of them and takes the
        // else colour, the same as anything above 500. For example, 35 gives cts, while -1 and 750
        // both give gpk.
        return when (value) {
            in 0..30 -> ResourcesCompat.getColor(res, R.color.wst, null)
            in 31..50 -> ResourcesCompat.getColor(res, R.color.cts, null)
            in 51..100 -> ResourcesCompat.getColor(res, R.color.lsv, null)
            in 101..200 -> ResourcesCompat.getColor(res, R.color.eht, null)
            in 201..500 -> ResourcesCompat.getColor(res, R.color.xxk, null)
            else -> ResourcesCompat.getColor(res, R.color.gpk, null)
        }
    }

    private fun labelForValue(value: Int): CharSequence {
        // The negative check comes first, so -1 gets its own label even though its colour matches
        // values above 500.
        return when {
            value < 0 -> TextCodec.decodeText(byteArrayOf(), 242)
            value in 0..30 -> StringDecryptor.decrypt(byteArrayOf(), 133)
            value in 31..50 -> StringDecryptor.decrypt(byteArrayOf(), 113)
            value in 51..100 -> StringDecryptor.decrypt(byteArrayOf(), 88)
            value in 101..200 -> StringDecryptor.decrypt(byteArrayOf(), 193)
            value in 201..500 -> StringDecryptor.decrypt(byteArrayOf(), 30)
            else -> StringDecryptor.decrypt(byteArrayOf(), 37)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return LevelHolder(inflater.inflate(R.layout.cd6, parent, false))
    }

    inner class LevelHolder(itemView: View) : BindingViewHolder<Ranking, LevelBinding>(itemView) {
        override fun bind(item: Ranking) {
            binding.icon.loadIcon(item.priority)
            binding.label.setText(item.label)

            // When collapsed, position and rank are ignored and every row shows the empty state.
            if (!expanded) {
                bindEmpty()
                return
            }
            // A value is shown only at position 2 with a rank of 0 or more. Position 2 with a
            // negative rank, or any position other than 1 or 2, shows the error state. For
            // example, position 3 with rank 40 shows the error state.
            when (item.position) {
                1 -> bindEmpty()
                2 -> if (item.rank > -1) bindValue(item) else bindError(item)
                else -> bindError(item)
            }
        }

        private fun bindValue(item: Ranking) {
            binding.valueText.apply {
                setText(labelForValue(item.rank))
                isVisible = true
                setTextColor(colorForValue(item.rank, this))
                // Clearing the background matters because views are recycled and may keep a
                // background from an earlier row.
                background = null
            }

            binding.emptyText.isVisible = false

            binding.rankText.apply {
                text = item.rank.toString()
                setTextColor(ResourcesCompat.getColor(resources, R.color.gru, null))
                isVisible = true
            }
        }

        private fun bindError(item: Ranking) {
            // bind only calls this while expanded is true, so the branch that hides valueText is
            // not reached from there.
            if (expanded) {
                binding.valueText.apply {
                    text = context.getString(R.string.l8u)
                    isVisible = true
                    setTextColor(colorForValue(item.rank, this))
                }
            } else {
                binding.valueText.isVisible = false
            }
            binding.emptyText.isVisible = false
            binding.rankText.apply {
                text = context.getString(R.string.xmt)
                setTextColor(ResourcesCompat.getColor(resources, R.color.gpk, null))
                isVisible = true
            }
        }

        private fun bindEmpty() {
            // INVISIBLE keeps valueText's layout space. rankText's visibility is left untouched
            // here, so it keeps whatever an earlier bind set.
            binding.valueText.visibility = View.INVISIBLE
            binding.emptyText.isVisible = true
            val label = StringDecryptor.decrypt(byteArrayOf(), 167)
            binding.rankText.apply {
                text = label
                setTextColor(ResourcesCompat.getColor(resources, R.color.gru, null))
            }
        }
    }
}
