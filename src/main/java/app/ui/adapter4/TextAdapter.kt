package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.model.UserCredentials
import app.charge.databinding.TextBinding
import app.charge.ui.base.BaseBindingAdapter
import com.huandg.charge.R

class TextAdapter : BaseBindingAdapter<UserCredentials>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextViewHolder {
        val itemView = inflater.inflate(R.layout.z8x, parent, false)
        return TextViewHolder(itemView)
    }

    inner class TextViewHolder(itemView: View) : BindingViewHolder<UserCredentials, TextBinding>(itemView) {
        override fun bind(data: UserCredentials) = with(binding) {
            tvText.text = data.password
        }
    }
}
