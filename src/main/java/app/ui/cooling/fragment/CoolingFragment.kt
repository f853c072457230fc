/*
 * Fragment that shows two five-column icon grids and a header whose texts and color depend on the
 * enabled flag of the shared ProgressViewModel's dataSource. initView fills one grid with five
 * fixed drawables, sets the header and toolbar, then calls loadItems. onViewReady collects
 * itemFlow into the other grid. Title clicks and back clicks both run inside
 * AdFrequencyGate.runTracked, and resultCallback is set from outside and fired by
 * FragmentClickListener.
 */
package app.ui.cooling.fragment

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.databinding.ViewDataBinding
import app.databinding.layout.viewmodel.BaseViewModel
import app.core.viewmodel.AppContextHolder
import app.common.resources.ResourceUtils
import ad.lifecycle.AdFrequencyGate
import ad.lifecycle.SpinAnimations
import app.util.action.ValueAction
import app.ui.databinding2.DualListBinding
import app.charge.adapter.DrawableItemProvider
import app.ads.reward.ui.BaseBindingFragment
import app.ui.sort.setup.ProgressViewModel
import app.util.crypto.text.codec.decodeText
import com.x.q.NativeStringDecoder
import com.huandg.charge.R
import kotlinx.coroutines.launch

class CoolingFragment :
    BaseBindingFragment<ViewDataBinding, BaseViewModel>(R.layout.wtc) {

    /**
     * Built on first access; any lookup returning null makes the !! throw there.
     */
    private val drawables by lazy {
        arrayListOf<android.graphics.drawable.Drawable>().apply {
            add(ResourceUtils.getDrawable(R.drawable.vcq)!!)
            add(ResourceUtils.getDrawable(R.drawable.a3c)!!)
            add(ResourceUtils.getDrawable(R.drawable.u_2)!!)
            add(ResourceUtils.getDrawable(R.drawable.uf2)!!)
            add(ResourceUtils.getDrawable(R.drawable.arw)!!)
        }
    }

    private val adapter by lazy { DrawableItemProvider() }

    private val secondaryAdapter by lazy { DrawableItemProvider(true) }
    override fun createViewModel(): BaseViewModel {
        // Obtained from the activity's store, so this fragment shares one ProgressViewModel
        // instance with anything else requesting it from the same activity.
        return ViewModelProvider(requireActivity())[ProgressViewModel::class.java]
    }

    /**
     * FragmentClickListener calls this with true when the title is clicked; it does nothing while
     * unset.
     */
    var resultCallback: ValueAction<Boolean>? = null

    override fun initView() {
        (binding as DualListBinding).run {
            SpinAnimations.showAd(container, 0)
            registerCallback(this@CoolingFragment)
            // Every dataSource!! in this block throws if dataSource is null. The range is
            // inclusive and random: enabled gives 20 to 25 (e.g. 23), otherwise 40 to 50; the
            // number is shown as the subtitle.
            val bLevel = (viewModel as ProgressViewModel).dataSource!!.run {
                if (enabled) (20..25).random()
                else (40..50).random()
            }
            val level = if ((viewModel as ProgressViewModel).dataSource!!.enabled)
                NativeStringDecoder.decodeString(byteArrayOf(), 182)
            else
                decodeText(byteArrayOf(), 88)
            subtitle.text = bLevel.toString()
            caption.text = level
            val color = if ((viewModel as ProgressViewModel).dataSource!!.enabled)
                // Picks a color resource id, which is resolved through the application resources
                // below with no theme.
                R.color.aa9
            else
                R.color.ucg
            icon.setBackgroundColor(
                ResourcesCompat.getColor(
                    AppContextHolder.application.resources,
                    color,
                    null
                )
            )
            title.text =
                if ((viewModel as ProgressViewModel).dataSource!!.enabled)
                    NativeStringDecoder.decodeString(byteArrayOf(), 120)
                else
                    NativeStringDecoder.decodeString(byteArrayOf(), 176)
            contentView.setTitleColor(Color.WHITE)
            contentView.setTitleSize(18f)
            // The toolbar title is the placement of the dataSource's delegate.
            contentView.setTitle((viewModel as ProgressViewModel).dataSource!!.delegate.placement)
            contentView.setBackIconColor(Color.WHITE)
            contentView.setOnBackClick {
                // Finishing the activity happens only through runTracked.
                AdFrequencyGate.runTracked { requireActivity().finish() }
            }
            secondaryList.layoutManager = GridLayoutManager(context, 5)
            // The names cross over here: adapter, with the five fixed drawables, backs
            // secondaryList, while secondaryAdapter (built with true) backs primaryList and is fed
            // from itemFlow.
            secondaryList.adapter = adapter
            adapter.setItems(drawables)
            primaryList.layoutManager = GridLayoutManager(context, 5)
            primaryList.adapter = secondaryAdapter
            (viewModel as ProgressViewModel).loadItems()
        }
    }

    /**
     * The listener keeps a reference to this fragment.
     */
    override fun initData() {
        (binding as DualListBinding).title.setOnClickListener(FragmentClickListener(this))
    }

    override fun onViewReady() {
        // lifecycleScope ties the collection to the fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        lifecycleScope.launch {
            (viewModel as ProgressViewModel).itemFlow.collect { item ->
                // The list holds at most 12 icons
                if (secondaryAdapter.data.size < 12) {
                    // Items arriving once twelve are held are dropped, not queued, and collection
                    // keeps running.
                    secondaryAdapter.addData(item.icon)
                }
            }
        }
    }
    companion object
}
