/*
 * Hosts a screen that shows a list of Ranking items with a spinning loading icon and a percentage
 * progress readout. A fragment-scoped LoadingViewModel supplies items, progress and a paused flag,
 * and an activity-scoped AnimationViewModel supplies the title, analytics keys and shared page
 * state. Data flows from LiveData observers into the RecyclerView adapter and the progress text.
 * Once progress reaches 100 the rotation is cancelled and completion is reported through the
 * callback given to create.
 */
package app.charge.ui.fragment

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.model.ResultCallback
import analytics.events.AnalyticsEvents
import app.charge.main.databinding.FragmentChargeBinding
import app.device.identity.AppLogger
import app.cache.model.Ranking
import app.actions.ChargeCardPage
import app.charge.main.page.content.PageEvent
import app.reader.state.ContentViewModel
import app.core.charge.ui.BaseMvvmFragment
import app.ui.adapter4.LevelAdapter
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.charge.ui.listener.BaseRecyclerAdapter as AdViewHolder
import app.charge.ui.host.ItemAdapter
import app.util.crypto.text.TextDecoder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import common.view.util.ViewUtils

/**
 * Lifecycle hooks come from BaseMvvmFragment, and createViewModel supplies the second type
 * argument.
 */
class ChargeFragment : BaseMvvmFragment<FragmentChargeBinding, AnimationViewModel>() {

    /**
     * This is scoped to this fragment, unlike createViewModel, which uses the activity's store so
     * other fragments of the same activity share that instance.
     */
    private val viewModel: LoadingViewModel by lazy {
        ViewModelProvider(this).get(LoadingViewModel::class.java)
    }
    /**
     * Only create assigns this callback, so a fragment built any other way never reports
     * completion.
     */
    private var onFinish: ResultCallback<Boolean>? = null
    private var finished = false
    private var paused = false
    private var chargeParams: LevelAdapter? = null
    /**
     * The lazy initializer matters because itemClickListener is declared further down; an eager
     * initializer would run first and pass a null listener. As a side effect, chargeParams stays
     * null until this is first read in showItems.
     */
    private val binderRegistry: ItemAdapter by lazy {
        ItemAdapter().also { adapter ->
            chargeParams = LevelAdapter().apply {
                this.setItemClickListener(itemClickListener)
            }
            adapter.register(Ranking::class, chargeParams!!)
        }
    }

    override fun getLayoutId(): Int = R.layout.kkh

    override fun observeData() {
        super.observeData()
        // The shared page state drives pausing, so any state other than READY blocks item clicks.
        ContentViewModel.getInstance().pageState.observe(viewLifecycleOwner) { page ->
            AppLogger.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 168),
                NativeStringDecoder.decodeString(byteArrayOf(), 110) + page
            )
            viewModel.setPaused(page.state != PageEvent.PageState.READY)
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            (animationViewModel.requireState() as? ChargeCardPage)?.items = items
            showItems(items)
        }
        // For example, 42 becomes "42%" and keeps the loading status text. Every emission of 100
        // or more sets finished, sends the event and calls stopRotation again.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { p ->
            binding.progressText.text = "$p%"
            if (p >= 100) {
                finished = true
                AnalyticsEvents.sendEventNoData24()
                stopRotation()
            } else {
                binding.statusText.text = TextDecoder.decodeText(byteArrayOf(), 139)
            }
        }
    }

    override fun setupToolbar() {
        ViewUtils.applyBackgroundColor(binding.toolbarLayout.container, android.R.color.transparent)
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.title = animationViewModel.frameInfo.title
        toolbar.navigationIcon = null
        // The layout manager is set here because this hook runs during view setup.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    /**
     * Going through the activity's ViewModelProvider returns the existing instance if one is
     * already held there.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity(), AnimationViewModelFactory())
        .get(AnimationViewModel::class.java)

    override fun bindAnimation(callback: ResultCallback<Boolean>) {
        // This starts loading the full list that buildItems produces. The results arrive through
        // itemsLiveData and progressLiveData.
        viewModel.loadAll(viewModel.buildItems())
    }

    /**
     * The listener mirrors the rotation into the loading flag. The callback reports success right
     * after the animation is attached, without waiting for it to run.
     */
    override fun resetAnimation(callback: ResultCallback<Boolean>) {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) = Unit
            override fun onAnimationEnd(anim: Animation?) {
                viewModel.setLoading(false)
            }

            override fun onAnimationStart(anim: Animation?) {
                viewModel.setLoading(true)
            }
        })
        binding.loadingIcon.setAnimation(animation)
        AnalyticsEvents.sendEventPair02(animationViewModel.lastKey, animationViewModel.frameInfo.title)
        callback.accept(true)
    }

    override fun startLoading(callback: ResultCallback<Boolean>) {
        AnalyticsEvents.sendEventPair09(animationViewModel.lastKey, animationViewModel.frameInfo.title)
    }

    private fun stopRotation() {
        // Cancelling the attached rotation ends the spinner before the completion callback fires.
        binding.loadingIcon.animation.cancel()
        onFinish?.accept(true)
    }

    private fun showItems(items: List<Ranking>?) {
        // The adapter is attached on the first delivery of data, which is also when binderRegistry
        // is first built.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = binderRegistry
        }
        // A null list is shown as empty, and the full-set notify rebinds every row.
        binderRegistry.items = items ?: emptyList()
        binderRegistry.notifyDataSetChanged()
    }

    private fun showProgressBar() {
        // The check avoids setting visibility when the bar is already shown.
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onReady() = Unit

    override fun onToggled(active: Boolean) = Unit

    private fun showIdle() {
        binding.statusText.text = NativeStringDecoder.decodeString(byteArrayOf(), 163)
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Each turn runs 0 to 360 degrees about the view's centre, 0.5 of its own width and height. It
     * takes 2000 ms per turn and repeats without end, and fillAfter keeps the last transform.
     */
    private fun createRotateAnimation() = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 2000L
        repeatCount = Animation.INFINITE
        fillAfter = true
        startOffset = 0L
    }

    /**
     * This uses the same listener setup as resetAnimation, then asks the view model to start from
     * the clicked index.
     */
    private fun startCharging(items: List<Ranking>, index: Int) {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) = Unit
            override fun onAnimationEnd(anim: Animation?) {
                viewModel.setLoading(false)
            }

            override fun onAnimationStart(anim: Animation?) {
                viewModel.setLoading(true)
            }
        })
        binding.loadingIcon.setAnimation(animation)
        viewModel.beginLoad(items, index)
    }

    private fun loadChargeState(context: Context) {
        // showIdle runs as the completion action of downloadIfNeeded.
        animationViewModel.downloadIfNeeded(context) { showIdle() }
    }

    /**
     * This sends its event, then rebuilds and reloads the whole list the same way bindAnimation
     * does.
     */
    private fun refreshList() {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) = Unit
            override fun onAnimationEnd(anim: Animation?) {
                viewModel.setLoading(false)
            }

            override fun onAnimationStart(anim: Animation?) {
                viewModel.setLoading(true)
            }
        })
        binding.loadingIcon.setAnimation(animation)
        AnalyticsEvents.sendEventNoData18()
        val items = viewModel.buildItems()
        viewModel.loadAll(items)
    }

    private val itemClickListener = object : AdViewHolder.OnItemClickListener<Ranking> {
        override fun onItemClick(view: View, position: Int, item: Ranking) {
            // Only clicks on the view with id uht are handled; other views in the row are ignored.
            if (view.id == R.id.uht) {

                // Only items without a rank can be started
                if (item.rank >= 0) return

                // Any value other than false shows the toast instead. The list is copied so later
                // LiveData updates do not change what beginLoad received.
                if (viewModel.isPaused == false) {
                    val data = viewModel.itemsLiveData.value
                    if (data != null) {
                        startCharging(ArrayList(data), position)
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        TextDecoder.decodeText(byteArrayOf(), 58),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {

        @JvmField
        val TAG11: String = NativeStringDecoder.decodeString(
            byteArrayOf(), 95
        )

        /**
         * Creates a new instance of ChargeFragment that reports completion to the given callback.
         */
        fun create(
            onChildFinish: ResultCallback<Boolean>
        ): ChargeFragment {
            val f = ChargeFragment().apply {
                onFinish = onChildFinish
            }
            return f
        }
    }
}
