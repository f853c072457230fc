package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.model.ConditionalAction
import app.charge.databinding.StatusBinding
import app.charge.ui.base.BaseBindingAdapter
import com.huandg.charge.R

class StatusAdapter : BaseBindingAdapter<ConditionalAction>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.zan, parent, false);
        return StatusViewHolder(itemView)
    }

    inner class StatusViewHolder(itemView: View) : BindingViewHolder<ConditionalAction, StatusBinding>(itemView) {
        override fun bind(data: ConditionalAction) = with(binding) {
            tvName.setText(data.name)
            when (data.state) {
                3 -> {
                    stateThreeView.visibility = View.VISIBLE
                    stateTwoView.visibility = View.GONE
                }
                2 -> {
                    stateThreeView.visibility = View.GONE
                    stateTwoView.visibility = View.VISIBLE
                }
                else -> {
                    stateThreeView.visibility = View.GONE
                    stateTwoView.visibility = View.GONE
                }
            }
        }
    }

}
