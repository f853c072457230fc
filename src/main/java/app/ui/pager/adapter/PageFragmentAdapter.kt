/*
 * Feeds ViewPager2 one fragment per entry in items. Each page gets either the shared arguments
 * bundle or, when none is set, a new bundle holding its item's subtitle.
 */
package app.ui.pager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.spacing.FragmentTab
import app.util.crypto.Base64Xor as Base64XorKt

class PageFragmentAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    val items = ArrayList<FragmentTab>()
    var arguments: Bundle? = null

    override fun createFragment(position: Int): Fragment {
        val bundle = arguments
        // ViewPager2 asks only for positions below getItemCount, which is the size of items.
        val item = items[position]
        // An item without a fragment throws here.
        val f = item.fragment!!
        if (bundle != null) {
            // Every page then gets the same Bundle object, not a copy.
            f.arguments = bundle
        } else {
            f.arguments = Bundle().apply { putString(Base64XorKt.decodeText(byteArrayOf(), 162),item.subtitle) }
        }
        return f
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
