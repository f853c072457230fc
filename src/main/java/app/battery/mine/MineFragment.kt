/*
 * Shows a menu of four entries in a list, each holding a title, a subtitle, an icon flag and a
 * click action that calls PrivacyManager. The entries and the adapter are both lazy. initData
 * attaches the shared child-click listener, and onFirstResume sets up the list view and fills it.
 * Because the adapter is lazy, both methods get the same instance whichever one runs first.
 */
package app.battery.mine

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.reward.ui.BaseBindingFragment
import app.ui.databinding2.RecyclerViewBindingBase
import androidx.databinding.ViewDataBinding
import app.common.ui.viewmodel.BannerViewModel
import app.common.ui.viewmodel.BaseViewModel
import app.common.base.privacy.PrivacyManager
import app.util.crypto.text.codec.decodeText
import com.didi.drouter.annotation.Router
import com.huandg.charge.R

@Router(path = "/other/battery/mine")
class MineFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>(R.layout.w3g) {
    /**
     * The visible flag only shows or hides the row's icon in MineItemProvider. The row itself is
     * always shown. The action runs when a child view of the row is clicked.
     */
    data class MineMenuItem(
        val title: String,
        val subtitle: String = "",
        val visible: Boolean = true,
        val action: () -> Unit = {},
    )

    /**
     * The list is built on first access, in onFirstResume, so the PrivacyManager URLs in the
     * subtitles are read only once. requireActivity runs only when that entry's action is invoked.
     */
    private val menuItemsLazy = lazy {
        arrayListOf(
            MineMenuItem(
                title = decodeText(byteArrayOf(), 130)
            ) { PrivacyManager.checkAgreementVersion() },
            MineMenuItem(
                title = decodeText(byteArrayOf(), 114)
            ) { PrivacyManager.checkPrivacyUrl() },
            MineMenuItem(
                title = decodeText(byteArrayOf(), 72),
                subtitle = PrivacyManager.getUserAgreementUrl(),
            ) { PrivacyManager.checkPrivacyVersion() },
            MineMenuItem(decodeText(byteArrayOf(), 106), visible = false, subtitle = "V" + PrivacyManager.getPrivacyPolicyUrl())
                { PrivacyManager.showPrivacyDialog(requireActivity() as AppCompatActivity) },
        )
    }
    private val adapterLazy = lazy {
        MineItemProvider()
    }
    private val adapter: MineItemProvider by adapterLazy
    override fun createViewModel(): BaseViewModel = ViewModelProvider(this)[BannerViewModel::class.java]

    override fun initView() {

    }

    override fun initData() {
        adapter.setOnItemChildClickListener(MineItemClickListener)
    }

    override fun onFirstResume() {
        registerCallback(this)
        // The cast requires the layout's binding to be a RecyclerViewBindingBase; any other
        // binding throws ClassCastException here.
        val binding = binding as RecyclerViewBindingBase
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        adapter.setList(menuItemsLazy.value)
    }
}
