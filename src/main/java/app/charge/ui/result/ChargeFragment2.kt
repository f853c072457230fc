/*
 * Runs a charging-style progress screen whose states are driven by the base class hooks
 * onStartRequested, onReadyFlow and observeFlow. After start, the shared ChargeViewModel's
 * progress updates the bar colour, clears leading status rows and, at 100, advances the
 * AnimationViewModel stage through updateStartState, which can end in completionCallback. The
 * ready flow enables the Next button, runs a countdown, and stores pendingCallback. Next,
 * countdown expiry or the back-press sheet then consume it in onSubmit, which runs
 * viewModel.execute and reports through onProgressUpdate. The ready, locked, pendingCallback and
 * stepCount fields carry state between these paths, so the order of these hooks matters.
 */
package app.charge.ui.result

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.SpanStyler
import app.cache.ThemeColors
import app.cache.TimeFormatter
import app.charge.databinding.ChargeBinding
import app.core.charge.ui.BaseMvvmFragment
import app.charge.ui.host.ItemAdapter
import app.charge.ui.listener.BaseRecyclerAdapter
import app.charge.ui.binding.ClickUtils
import app.download.model.ResultCallback
import app.animation.viewmodel.AnimationViewModelFactory
import app.animation.viewmodel.AnimationViewModel
import app.charge.ui.sheet.ChargeSheetFragment
import app.charge.ui.binder.ChargeOptionBinder
import app.ui.adapter4.ChargeRecordAdapter
import app.ui.adapter4.ChargeStatusAdapter
import app.cache.model.CachedPage
import app.cache.model.ChargeOption
import app.cache.model.ChargeStage
import app.charge.account.AccountState
import app.charge.analytics.EventTracker
import app.charge.event.StatusEvent
import app.charge.event.payload.EventPayload
import app.charge.event.payload.EventStatus
import app.device.identity.ColorInterpolator
import app.device.identity.CountdownLifecycleObserver
import app.device.ResourceHelper as StringResources
import app.device.ViewUtils
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import app.util.text.StringConcat
import app.viewmodel.AdStatusHelper
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import common.view.util.ViewUtils as ViewBackground

/**
 * Uses two activity-scoped view models: the ChargeViewModel in the viewModel field, and the
 * AnimationViewModel from createViewModel, which requireViewModel() returns.
 */
class ChargeFragment2 : BaseMvvmFragment<ChargeBinding, AnimationViewModel>() {

    /**
     * Created once and reused, so every back press in the ready state shows the same sheet
     * instance.
     */
    private val stateHolder by lazy { ChargeSheetFragment() }

    /**
     * Starts at 3. Countdown ticks overwrite it with the remaining seconds, and onSubmit zeroes
     * it; updateSummary appends the count only while it is positive.
     */
    private var stepCount = 3

    fun getStepCount() = stepCount

    fun setStepCount(value: Int) {
        stepCount = value
    }

    /**
     * Scoped to the activity, so fragments of the same activity that request this class share one
     * instance; the first access must happen while the fragment is attached, because
     * requireActivity throws otherwise.
     */
    private val viewModel: ChargeViewModel by lazy {
        ViewModelProvider(requireActivity(), ChargeViewModelFactory())[ChargeViewModel::class.java]
    }

    /**
     * Maps three row types. A ChargeOption click on the view with id wl7 goes to onOptionAction
     * and any other click on that row goes to onOptionClick; CachedPage clicks go to onPageClick,
     * and ChargeItem rows have no click handling.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            register(ChargeOption::class.java, ChargeOptionBinder().apply {
                setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<ChargeOption> {
                    override fun onItemClick(view: View, position: Int, data: ChargeOption) {
                        if (view.id == R.id.wl7) {
                            viewModel.onOptionAction(data)
                        } else {
                            viewModel.onOptionClick(data)
                        }
                    }
                })
            })
            register(CachedPage::class, ChargeRecordAdapter().apply {
                setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<CachedPage> {
                    override fun onItemClick(view: View, position: Int, data: CachedPage) {
                        viewModel.onPageClick(data)
                    }
                })
            })
            register(ChargeItem::class, ChargeStatusAdapter())
        }
    }

    /**
     * Bound to this fragment as its lifecycle owner; startCountdown and onSubmit start and stop
     * it.
     */
    private val countdown: CountdownLifecycleObserver by lazy {
        CountdownLifecycleObserver(this)
    }
    /**
     * Set only through newInstance and invoked only from setResult.
     */
    private var resultCallback: ResultCallback<Boolean>? = null
    /**
     * Ignores every status except COMPLETED, which re-enters updateStartState with begin set to
     * true.
     */
    private val onStateChanged: (StatusEvent<EventPayload>) -> Unit = { event ->
        if (event.status == EventStatus.COMPLETED) {
            updateStartState(true)
        }
    }
    private var appContext: Context? = null
    /**
     * Assigned in onStartRequested and fired by checkCompletion once progress and stage both say
     * the run is finished.
     */
    private var completionCallback: ResultCallback<Boolean>? = null
    /**
     * The six status rows all start selected. markItemsDone clears them from the top in place, and
     * submitItems shows this same list.
     */
    private val items = mutableListOf(
        ChargeItem(StringResources.getString(R.string.aa_)),
        ChargeItem(StringResources.getString(R.string.m18)),
        ChargeItem(StringResources.getString(R.string.svz)),
        ChargeItem(StringResources.getString(R.string.kkf)),
        ChargeItem(StringResources.getString(R.string.lm0)),
        ChargeItem(StringResources.getString(R.string.ew1)),
    )

    /**
     * True only between onReadyFlow and the next onSubmit, observeFlow or onStartRequested; while
     * it is true, back press opens the sheet instead of leaving.
     */
    private var ready = false
    /**
     * Set in onSubmit and not cleared anywhere in this class, so after a submit setNextEnabled
     * always leaves Next disabled.
     */
    private var locked = false
    /**
     * Lazily created logger that onProgressUpdate writes the reported count and the local counter
     * to.
     */
    private val colorHelper by lazy { LogFacade.getLogger(decodeText(byteArrayOf(), 95)) }
    /**
     * Holds the ready-flow result callback. The Next button, countdown expiry and sheet choice
     * each act only while it is non-null, and onSubmit clears it.
     */
    private var pendingCallback: ResultCallback<Boolean>? = null

    // Animations

    private var colorAnimator: ValueAnimator? = null
    /**
     * One instance reused for every progress update and cancelled in onDestroyView.
     */
    private val progressAnimator by lazy { ValueAnimator.ofInt() }

    /**
     * Returns the solid colour the view currently shows, or the theme primary colour when the
     * background is not a ColorDrawable, so colour animations start from what is on screen.
     */
    private fun getBackgroundColor(view: View): Int {
        val background = view.background
        val defaultColor = ThemeColors.getPrimaryColor(view.context)
        return when (background) {
            is ColorDrawable -> background.color
            else -> defaultColor
        }
    }

    /**
     * Makes the toolbar container transparent, takes the title from the page config and routes the
     * navigation icon to onBackClick.
     */
    override fun setupToolbar() {
        ViewBackground.setBackgroundColor(binding.include.container, android.R.color.transparent)
        binding.include.toolbar.let {
            it.title = requireViewModel().pageConfig().title()
            it.navigationIcon = ResourcesCompat.getDrawable(
                it.resources,
                R.drawable.k8c,
                null
            )
            it.setNavigationOnClickListener { onBackClick(it) }
        }
    }

    /**
     * Goes through the activity's back handling, so the dispatcher callback registered in onAttach
     * decides what happens.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Next starts disabled, and its throttled click submits only once onReadyFlow has stored a
     * pending callback.
     */
    private fun setupViews() {
        setNextEnabled(false)
        ClickUtils.setThrottledClick(binding.next) {
            pendingCallback?.let { callback -> onSubmit(callback) }
        }
    }

    private fun setupRecycler() {
        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    /**
     * Sets the duration and range on the given animator, attaches an update listener that hands
     * each Int frame to function, and starts it; every caller here passes 500 ms instead of the
     * default.
     */
    private fun animateValue(
        animator: ValueAnimator,
        start: Int,
        end: Int,
        duration: Long = 1000L,
        function: (Int) -> Unit
    ) {
        animator.apply {
            this.duration = duration
            setIntValues(start, end)
            addUpdateListener {
                function(it.animatedValue as Int) // Update UI
            }
            this.start()
        }
    }

    /**
     * Blends by the fraction progress/100, so a progress of 50 mixes the current colour and the
     * fixed target colour in equal parts. The background then animates to that blend and the bar
     * from its current value to progress, each over 500 ms.
     */
    private fun updateProgressColor(progress: Int) {
        val progressBg = binding.progressBg
        val startColor = getBackgroundColor(progressBg)
        val color = ColorInterpolator.blend(progress / 100.0f, startColor, -700887)

        if (colorAnimator == null) {
            colorAnimator =
                ValueAnimator.ofArgb(startColor, -13526796)
        }
        animateValue(colorAnimator!!, startColor, color, 500) {
            progressBg.setBackgroundColor(it)
        }

        val progressBar = binding.progressBar
        animateValue(
            progressAnimator,
            progressBar.progress,
            progress,
            500
        ) { progressBar.progress = it }
    }

    // Marks the share of items covered by the progress as no longer selected
    private fun markItemsDone(progress: Int) {
        // Truncates toward zero: with six rows, progress 50 clears 3 rows, 10 clears none (0.6)
        // and 100 clears all six. Rows are never re-selected here.
        val done = (progress / 100.0 * items.size).toInt()
        for (i in 0 until done) {
            val item = items[i]
            item.selected = false
            items[i] = item
        }
        submitItems(items)
    }

    /**
     * The locked flag overrides the request, so once a submit has happened nothing re-enables the
     * button.
     */
    private fun setNextEnabled(enabled: Boolean) {
        binding.next.isEnabled = if (locked) false else enabled
    }

    private fun notifyCompleted() {
        completionCallback?.accept(true)
    }

    /**
     * Fires only when progress is exactly 100 and the stage is FINISHED; a null or lower progress
     * does nothing.
     */
    private fun checkCompletion() {
        val value = viewModel.progress().value
        if (value != null && value == 100 && requireViewModel().stage() == ChargeStage.FINISHED) {
            notifyCompleted()
            completionCallback?.accept(true)
        }
    }

    /**
     * Marks the stage FINISHED only when neither begin nor prepared is true, for example an
     * end-of-progress call whose preparation reported false.
     */
    private fun onCallbackResult(begin: Boolean, prepared: Boolean) {
        if (!prepared && !begin) {
            requireViewModel().setStage(ChargeStage.FINISHED)
        }
        checkCompletion()
    }

    /**
     * Observer for progress. Each value repaints the bar and rows, and reaching 100 starts the
     * stage check with begin set to false.
     */
    private fun queueChargeFor(progress: Int) {
        updateProgressColor(progress)
        markItemsDone(progress)
        if (progress == 100) {
            updateStartState(false)
        }
    }

    private fun onItemsLoaded(list: List<Any>) {
        submitItems(list)
    }

    /**
     * A null or non-zero remaining time enables Next, and zero disables it; locked still takes
     * priority.
     */
    private fun onRemainingChanged(long: Long?) {
        setNextEnabled(long == null || long != 0L)
        updateSummary()
    }

    private fun onDurationChanged(duration: Long) {
        val value = TimeFormatter.formatValue(duration)
        val unit = TimeFormatter.formatUnit(duration)
        // Combines number and unit into one string and applies SpanStyler.sizeAll with size 21 to
        // the unit part only.
        val text = SpanStyler.sizeAll(value + unit, arrayOf(unit), 21)
        binding.timeText.text = text
    }

    /**
     * Fills a decoded format pattern with the label, the formatted remaining time (empty when it
     * is zero) and a suffix that starts with '(' and the step count. The suffix is left empty once
     * stepCount reaches 0.
     */
    private fun updateSummary() {
        val label = StringResources.getString(R.string.t9b)
        val remaining = viewModel.remainingTime().value ?: 0L
        var suffix = ""
        val time = if (remaining != 0L) TimeFormatter.format(remaining) else ""
        if (stepCount > 0) {
            val builder = StringConcat.builderOf('(').append(stepCount)
            suffix = StringConcat.finish(byteArrayOf(), 243, builder)
        }
        binding.next.text = String.format(
            NativeStringDecoder.decode(byteArrayOf(), 144),
            label,
            time,
            suffix
        )
    }

    /**
     * Each tick stores the seconds left and refreshes the label. On expiry with a pending
     * callback, it auto-submits when remaining time is positive and otherwise just zeroes the
     * count.
     */
    private fun startCountdown() {
        countdown.start({ seconds ->
            setStepCount(seconds)
            updateSummary()
        }, {
            pendingCallback?.let { callback ->
                if ((viewModel.remainingTime().value ?: 0L) > 0L) {
                    onSubmit(callback, true)
                } else {
                    setStepCount(0)
                    updateSummary()
                }
            }
        })
    }

    /**
     * Attaches the adapter on first use and then always rebinds the whole list.
     */
    private fun submitItems(list: List<Any>) {
        if (binding.recycler.adapter == null) {
            binding.recycler.adapter = adapter
        }
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    /**
     * Below SHOWING it prepares the stage with the nullable context and passes the outcome to
     * onCallbackResult. Above SHOWING it checks completion only when begin is false, and at
     * exactly SHOWING it does nothing.
     */
    private fun updateStartState(begin: Boolean) {
        when {
            requireViewModel().stage() < ChargeStage.SHOWING -> {
                requireViewModel().prepare(context) {
                    onCallbackResult(begin, it)
                }
            }

            requireViewModel().stage() > ChargeStage.SHOWING -> {
                if (!begin) {
                    checkCompletion()
                }
            }
        }
    }

    /**
     * Shows the empty result when nothing was charged; otherwise the summary shows the formatted
     * amount only with full access. It also sends an analytics result event with that amount.
     */
    private fun showInterimResult() {
        val remaining = viewModel.remainingTime().value ?: 0L
        if (viewModel.getTotalCharged() == 0L) {
            showEmptyResult()
            return
        }
        val amount = TimeFormatter.formatValue(remaining) + TimeFormatter.formatUnit(remaining)
        requireViewModel().pageConfig().setHeadline(decodeText(byteArrayOf(), 195))
        val page = requireViewModel().pageConfig()
        val summary = if (AccountState.getInstance().hasFullAccess()) {
            val builder = StringBuilder()
            StringConcat.appendDecoded(byteArrayOf(), 153, builder, amount)
            StringConcat.finish(byteArrayOf(), 211, builder)
        } else {
            StringResources.getString(R.string.yse)
        }
        page.setSummary(summary)
        EventTracker.trackResult(NativeStringDecoder.decode(byteArrayOf(), 202), amount)
    }

    /**
     * Unlike the interim result, either full or trial access is enough for the summary that shows
     * the amount.
     */
    private fun showFinalResult() {
        val remaining = viewModel.remainingTime().value ?: 0L
        if (viewModel.getTotalCharged() == 0L) {
            showEmptyResult()
            return
        }
        val amount = TimeFormatter.formatValue(remaining) + TimeFormatter.formatUnit(remaining)
        requireViewModel().pageConfig().setHeadline(NativeStringDecoder.decode(byteArrayOf(), 221))
        val page = requireViewModel().pageConfig()
        val summary = if (!AccountState.getInstance().hasFullAccess() && !AccountState.getInstance().hasTrialAccess()) {
            StringResources.getString(R.string.yse)
        } else {
            String.format(StringResources.getString(R.string.y48), amount)
        }
        page.setSummary(summary)
        EventTracker.trackResult(NativeStringDecoder.decode(byteArrayOf(), 215), amount)
    }

    private fun showEmptyResult() {
        requireViewModel().pageConfig().setSummary(StringResources.getString(R.string.hdj))
        val page = requireViewModel().pageConfig()
        val text = getString(R.string.v7b)
        page.setHeadline(text)
    }

    /**
     * Shows the interim result first, then opens the sheet; only choice 0 submits, and only while
     * a pending callback still exists.
     */
    private fun onHidden() {
        showInterimResult()
        val sheet = stateHolder
        val fragmentManager = requireActivity().supportFragmentManager
        sheet.showForResult(fragmentManager, decodeText(byteArrayOf(), 136)).subscribeBy(onNext = { which ->
            if (which == 0) {
                pendingCallback?.let { callback -> onSubmit(callback) }
            }
        })
    }

    /**
     * Stops the countdown first so its expiry cannot auto-submit again, and clears pendingCallback
     * so Next and the sheet become no-ops. The auto flag only selects which analytics event is
     * tracked.
     */
    private fun onSubmit(callback: ResultCallback<Boolean>, auto: Boolean = false) {
        countdown.stop()
        stepCount = 0
        updateSummary()
        pendingCallback = null
        ready = false
        setNextEnabled(false)
        locked = true
        runTasks(callback)
        val event = if (auto) {
            NativeStringDecoder.decode(byteArrayOf(), 55)
        } else {
            decodeText(byteArrayOf(), 196)
        }
        EventTracker.trackEvent(event)
    }

    /**
     * Creates a fresh counter for each run, so counts never carry over between submissions.
     */
    private fun runTasks(callback: ResultCallback<Boolean>) {
        val counter = Ref.IntRef()
        viewModel.execute { int, total, need ->
            onProgressUpdate(counter, callback, int, total, need)
        }
    }

    /**
     * Removes the listeners before cancelling so cancel does not trigger their end or cancel
     * callbacks.
     */
    private fun cancelAnimator(animator: Animator) {
        animator.removeAllListeners()
        animator.cancel()
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 3)

        /**
         * The callback given here is what setResult later reports to.
         */
        fun newInstance(onResult: ResultCallback<Boolean>): ChargeFragment2 {
            return ChargeFragment2().apply {
                resultCallback = onResult
            }
        }

    }

    /**
     * Activity-scoped, so this is the same AnimationViewModel that requireViewModel() returns
     * elsewhere in the activity.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(),
            AnimationViewModelFactory()
        )[AnimationViewModel::class.java]
    }

    override fun getLayoutId() = R.layout.k8j

    /**
     * Observers follow the view lifecycle, so none of them run after onDestroyView.
     */
    override fun onBindEvents() {
        super.onBindEvents()
        viewModel.duration().observe(viewLifecycleOwner, ::onDurationChanged)
        viewModel.statusText().observe(viewLifecycleOwner, ::setSubtitle)
        viewModel.itemList().observe(viewLifecycleOwner, ::onItemsLoaded)
        viewModel.remainingTime().observe(viewLifecycleOwner, ::onRemainingChanged)
        viewModel.progress().observe(viewLifecycleOwner, ::queueChargeFor)
    }

    override fun setupUi() {
        setupToolbar()
        setupRecycler()
        setupViews()
    }

    override fun setResult(value: Boolean) {
        resultCallback?.accept(value)
    }

    /**
     * While the stage is SHOWING, back presses are swallowed. In the ready state a back press
     * opens the sheet. Otherwise the callback disables itself, re-dispatches the press to the
     * activity and then re-enables itself so it keeps intercepting.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (requireViewModel().stage() == ChargeStage.SHOWING) return@addCallback
            if (ready) {
                onHidden()
                return@addCallback
            }
            isEnabled = false
            activity?.onBackPressed()
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.instance().trackScreen()
    }

    /**
     * When no entries are selected after loading, it reports success at once but still stores the
     * callback, so a later submit can report again.
     */
    override fun onReadyFlow(onResult: ResultCallback<Boolean>) {
        ready = true
        binding.progressBar.visibility = View.INVISIBLE
        setNextEnabled(true)
        startCountdown()
        binding.detail.text = String.format(
            decodeText(byteArrayOf(), 94),
            StringResources.getString(R.string.app_name),
            StringResources.getString(R.string.awa)
        )
        viewModel.loadEntries().let {
            viewModel.setEntries(it)
            if (viewModel.selectedEntries().isEmpty()) {
                onResult.accept(true)
            }
        }
        pendingCallback = onResult
    }

    override fun observeFlow(onResult: ResultCallback<Boolean>) {
        ready = false
        showFinalResult()
        onResult.accept(true)
    }

    /**
     * Resets the status rows on screen and registers the stage event listener before
     * viewModel.start, so progress and COMPLETED events find both in place.
     */
    override fun onStartRequested(onResult: ResultCallback<Boolean>) {
        ready = false
        completionCallback = onResult
        requireViewModel().setEventListener { onStateChanged(it) }
        submitItems(items)
        binding.detail.text = StringResources.getString(R.string.yfz)
        EventTracker.trackPage(
            requireViewModel().pageSource(),
            requireViewModel().pageConfig().title()
        )
        viewModel.start()
    }

    override fun onDestroyHook() {
    }

    /**
     * The selected flag is mutated in place by markItemsDone.
     */
    data class ChargeItem(
        val title: String,
        var selected: Boolean = true
    )

    private fun setSubtitle(string: String?) {
        binding.detail.text = String.format(
            decodeText(byteArrayOf(), 244),
            StringResources.getString(R.string.yfz),
            string
        )
    }

    /**
     * Counts calls whose total equals 105 and compares the count with int on the main thread. For
     * example, with int 2 the first counted call shows the entry title and the second accepts; a
     * null or zero int accepts right away.
     */
    private fun onProgressUpdate(
        counter: Ref.IntRef,
        callback: ResultCallback<Boolean>,
        int: Int?,
        total: Int?,
        need: AdStatusHelper?
    ) {
        if (total == 105) {
            counter.element++
        }

        colorHelper
            .info(decodeText(byteArrayOf(), 25) + int + decodeText(byteArrayOf(), 100) + counter.element)
        fragmentScope().launch(Dispatchers.Main) {
            if (int != null && int != 0) {
                if (counter.element < int) {
                    need?.let { item ->
                        binding.detail.text = String.format(
                            decodeText(byteArrayOf(), 60),
                            StringResources.getString(R.string.ytk),
                            item.getTitle()
                        )
                    }
                } else {
                    callback.accept(true)
                }
            } else {
                callback.accept(true)
            }
        }
    }

    /**
     * Cancels both animators before the view goes away so no pending frame writes to the released
     * views.
     */
    override fun onDestroyView() {
        ViewUtils.instance().trackScreen()
        cancelAnimator(progressAnimator)
        colorAnimator?.let { cancelAnimator(it) }
        super.onDestroyView()
    }
}
