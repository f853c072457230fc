package app.animation.viewmodel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import analytics.events.AnalyticsEvents
import app.ad2.BaseChargePage
import app.ad2.ItemRegistry
import app.ads.model.ListResponse
import app.ads.model.list.ListEntry
import app.ads.model.list.LoadResult
import app.cache.loader.DialogLauncher
import app.cache.loader.ResourceLoader
import app.ad.PageRouter
import app.ads.model.list.TaskState
import app.cache.model.AnimationSpec
import app.cache.model.ChargeStage
import app.charge.event.StatusEvent
import app.charge.event.payload.EventPayload
import app.charge.event.payload.EventStatus
import app.cache.model.Itinerary
import app.cache.model.LoadMode
import app.cache.model.MenuSection
import app.cache.model.ReadingProgress
import app.cache.model.TransferTask
import app.charge.ui.base.BaseStateViewModel
import app.core.geometry.SourceRegistry
import app.debug.trace.TraceInfo
import app.device.CoroutineLauncher
import app.device.identity.AppLogger
import app.download.model.DownloadTracker
import app.download.model.ProgressCallback
import app.download.model.ResultCallback
import app.sync.sources.OrderedSource
import app.text.builder.TextHelper
import app.text.decode.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.delay

/**
 * AnimationViewModel - управление состоянием анимации и загрузкой данных
 * 
 * Основные функции:
 * - Загрузка данных меню и анимаций
 * - Управление последовательностью шагов меню
 * - Воспроизведение анимаций через LottieAnimationView
 * - Скачивание анимационных ресурсов
 */
class AnimationViewModel : BaseStateViewModel() {
    
    // ===== Основные данные =====
    private lateinit var item: BaseChargePage
    lateinit var dataSource: ReadingProgress
    var lastKey: String = NativeStringDecoder.decodeString(byteArrayOf(), 199)
    
    // ===== LiveData для UI =====
    val pages = MutableLiveData<MenuSection>()  // Текущие пункты меню
    private val loading2 = MutableLiveData<Boolean>()   // Состояние загрузки
    var loadingState: MutableLiveData<Boolean> = loading2   // Ссылка на состояние загрузки
    
    var mode: LoadMode = LoadMode.DEFAULT  // Режим загрузки
    
    // ===== Геттеры для текущего состояния =====
    
    /**
     * Текущий пункт данных
     */
    fun getCurrentItem(): Itinerary? = requireState().getPrimaryRequest()
    
    /**
     * Источник данных
     */
    fun currentSource(): ReadingProgress = dataSource
    
    /**
     * Требует установленного состояния
     */
    fun requireState(): BaseChargePage = item
    
    /**
     * Текущий пункт меню
     */
    fun getCurrentPage(): MenuSection? = requireState().getFallbackRequest()
    
    /**
     * Индексы страниц меню
     */
    fun getPageIndexes(): List<Int>? = currentSource().pageList
    
    /**
     * Источник данных по умолчанию
     */
    fun getDefaultOption(): OrderedSource = SourceRegistry.instance().getSource(0) as OrderedSource
    
    /**
     * Параметры текущего элемента
     */
    fun getFrameInfo(): TransferTask = requireState().getConfig()
    val frameInfo: TransferTask @JvmName("frameInfo") get() = getFrameInfo()

    /**
     * Воспроизведение начального фрагмента текущего элемента
     * @param view LottieAnimationView для воспроизведения
     * @param callback результат операции
     * @see playWithCallback
     */
    fun playCurrent(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val page = getCurrentItem()
        playAnimation(view, page, page?.start, callback)
    }
    
    /**
     * Воспроизведение конечного фрагмента текущего элемента
     * @param view LottieAnimationView для воспроизведения
     * @param callback результат операции
     * @see playCurrent
     */
    fun playWithCallback(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val page = getCurrentItem()
        val state = requireState()
        state.getConfig().callback?.invoke()
        playAnimation(view, page, page?.let { it.end }, callback)
    }

    /**
     * Зацикленное воспроизведение текущего элемента
     */
    fun playAnimationAt(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val page = getCurrentItem()
        val id = page?.count
        val current = getCurrentItem()
        applyAnimation(view, id, current?.middle, callback)
    }
    
    /**
     * Открыть отложенную ссылку
     */
    fun openPendingLink() {
        val source = dataSource
        val key = source.titleAlt
        if (key.isNullOrEmpty()) {
            return
        }
        DialogLauncher.launch(key)
    }
    
    /**
     * Запуск с текущим состоянием (с callback для прогресса)
     * @param progress callback для отслеживания прогресса
     * @see runSequence
     */
    fun runWithCurrentState(progress: ProgressCallback<Int, Int, Boolean>) {
        runSequence(getCurrentPage(), progress)
    }

    /**
     * Обновление слушателей ресурсов по ключам источника
     */
    fun refreshResources() {
        preloadResources()
        val key = dataSource.authorAlt
        if (key.isNullOrEmpty()) {
            return
        }
        ResourceLoader.updateListener(key)
    }

    private fun preloadResources() {
        val key = currentSource().pathAlt
        if (key != null) {
            ResourceLoader.updateListener(key)
        }
    }
    
    // ===== Основные методы загрузки данных =====
    
    /**
     * Основной метод загрузки данных
     * @param start источник данных
     * @see BaseChargePage, ReadingProgress
     */
    fun loadData(start: ReadingProgress?) {
        val loaded: Boolean
        if (start == null) {
            AppLogger.instance.logWarning(
                StringDecoder.decode(byteArrayOf(), 59),
                StringDecoder.decode(byteArrayOf(), 254)
            )
            loaded = false
        } else {
            dataSource = start
            val item = ItemRegistry.instances.getInstance().getPageMap()[start.index]
            
            if (item != null) {
                this.item = item
                item.getFallbackRequest()?.let { pages.value = it }
                loaded = true
            } else {
                AppLogger.instance.logWarning(
                    StringDecoder.decode(byteArrayOf(), 154),
                    NativeStringDecoder.decodeString(byteArrayOf(), 165) + start.index + "]"
                )
                loaded = false
            }
        }
        if (!loaded) {
            isFinish.value = true
        }
    }
    
    /**
     * Построение списка элементов меню
     */
    fun buildItemList(): List<BaseChargePage>? {
        val ids = getPageIndexes()
        if (ids.isNullOrEmpty()) return null
        
        val list = mutableListOf<BaseChargePage>()
        ids.forEach { id ->
            ItemRegistry.instances.getInstance().getPageMap()[id]?.let { list.add(it) }
        }
        return list
    }
    
    /**
     * Подготовка к однократному воспроизведению: колбэк вызывается по окончании или отмене
     */
    fun playOnce(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        view.repeatCount = 0
        
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }
            
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }
        })
    }
    
    /**
     * Загрузка ресурса по имени
     */
    private fun startDownload(context: Context, alias: String, callback: ResultCallback<Boolean>) {
        AppLogger.instance.logWarning(
            StringDecoder.decode(byteArrayOf(), 216),
            TraceInfo.current() + StringDecoder.decode(byteArrayOf(), 138) + alias
        )
        ResourceLoader.loadFromName(context, alias, false) { result ->
            handleDownloadResult(alias, result, callback)
        }
    }
    
    /**
     * Загрузка ресурса по текущему ключу источника
     */
    fun downloadIfNeeded(context: Context, callback: ResultCallback<Boolean>) {
        val key = dataSource.authorAlt
        if (key.isNullOrEmpty()) {
            AppLogger.instance.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 121),
                StringDecoder.decode(byteArrayOf(), 27)
            )
            callback.accept(true)
            return
        }
        
        startDownload(context, key, callback)
    }
    
    /**
     * Загрузка ресурса по ключу страницы
     */
    fun downloadCurrent(context: Context, callback: ResultCallback<Boolean>) {
        val key = dataSource.titleAlt
        if (key.isNullOrEmpty()) {
            AppLogger.instance.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 64),
                NativeStringDecoder.decodeString(byteArrayOf(), 110)
            )
            callback.accept(true)
            return
        }
        
        startDownload(context, key, callback)
    }
    
    /**
     * Начальная загрузка ресурса
     * @param context Context приложения
     */
    fun loadData(context: Context?, callback: ResultCallback<Boolean>? = null) {
        if (context == null) {
            AppLogger.instance.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 252),
                StringDecoder.decode(byteArrayOf(), 53)
            )
            callback?.accept(false)
            return
        }

        mode = LoadMode.REPLACE
        val alias = NativeStringDecoder.decodeString(byteArrayOf(), 89)

        ResourceLoader.loadFromName(context, alias, false) { result ->
            handleLoadResult(result, callback)
        }
    }

    /**
     * Запрос списка
     */
    fun fetchList(callback: ResultCallback<ListResponse<ListEntry>>? = null) {
        mode = LoadMode.LISTING
        val alias = StringDecoder.decode(byteArrayOf(), 243)
        ResourceLoader.loadList(alias, callback)
    }
    
    // ===== Воспроизведение анимаций =====
    
    /**
     * Однократное воспроизведение фрагмента анимации элемента
     * @param view LottieAnimationView для воспроизведения
     * @param page элемент с анимацией
     * @param result кадры фрагмента
     * @param callback результат операции
     * @see playCurrent, playWithCallback
     */
    fun playAnimation(view: LottieAnimationView, page: Itinerary?, result: AnimationSpec?, callback: ResultCallback<Boolean>) {
        val animationId = page?.count
        if (animationId == null) {
            callback.accept(true)
            AppLogger.instance.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 199),
                NativeStringDecoder.decodeString(byteArrayOf(), 175)
            )
            return
        }
        view.setAnimation(animationId)
        
        val params = result
        if (params == null) {
            callback.accept(true)
            AppLogger.instance.logWarning(
                StringDecoder.decode(byteArrayOf(), 151),
                NativeStringDecoder.decodeString(byteArrayOf(), 73)
            )
            return
        }
        
        view.setAnimation(animationId)
        view.setMinAndMaxFrame(params.start, params.end)
        view.speed = 1f
        view.repeatCount = 0
        view.repeatMode = LottieDrawable.RESTART
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }
        })
        view.playAnimation()
    }
    
    /**
     * Зацикленное воспроизведение фрагмента анимации
     * @param view LottieAnimationView для воспроизведения
     * @param id ресурс анимации
     * @param result кадры фрагмента
     * @param callback вызывается, если воспроизвести нечего
     * @see playAnimationAt
     */
    fun applyAnimation(view: LottieAnimationView, id: Int?, result: AnimationSpec?, callback: ResultCallback<Boolean>) {
        if (id == null) {
            callback.accept(true)
            AppLogger.instance.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 150),
                StringDecoder.decode(byteArrayOf(), 23)
            )
            return
        }
        
        if (result == null) {
            callback.accept(true)
            AppLogger.instance.logWarning(
                StringDecoder.decode(byteArrayOf(), 208),
                NativeStringDecoder.decodeString(byteArrayOf(), 68)
            )
            return
        }
        
        view.setAnimation(id)
        view.setMinAndMaxFrame(result.start, result.end)
        view.speed = 1f
        view.repeatCount = LottieDrawable.INFINITE
        view.repeatMode = LottieDrawable.RESTART
        view.playAnimation()
    }
    
    /**
     * Последовательное выполнение шагов меню
     * 
     * Логика:
     * 1. Для каждого шага:
     *    - Установить состояние "в процессе"
     *    - Выполнить шаг
     *    - После последнего шага дождаться, пока с начала пройдёт не меньше [DELAY_MS] мс
     *    - Установить состояние "завершено" и сообщить прогресс
     * 2. Если список пуст, ждать 2 секунды
     * 
     * @param source пункт меню со списком шагов
     * @param cb callback для отслеживания прогресса
     * @see runWithCurrentState
     */
    fun runSequence(source: MenuSection?, cb: ProgressCallback<Int, Int, Boolean>) {
        CoroutineLauncher.launch(this) {
            val list = source?.items
            if (list.isNullOrEmpty()) {
                delay(2000L)
                cb.onProgress(0, 0, true)
                return@launch
            }
            
            val total = list.size
            val start = System.currentTimeMillis()
            
            for (index in list.indices) {
                val currentItem = list[index]
                currentItem.state = 2
                pages.value = source
                
                val run = currentItem.predicate
                run()
                
                if (index == total - 1) {
                    val remaining = System.currentTimeMillis() - start
                    if (remaining < AnimationViewModel.DELAY_MS) {
                        delay(AnimationViewModel.DELAY_MS - remaining)
                    }
                }
                
                currentItem.state = 3
                pages.value = source
                cb.onProgress(total, index, true)
            }
        }
    }
    
    /**
     * Обработка результата начальной загрузки
     */
    private fun handleLoadResult(result: LoadResult?, callback: ResultCallback<Boolean>?) {
        when (result) {
            LoadResult.OK -> {
                mode = LoadMode.ACTIVE
                callback?.accept(true)
            }
            LoadResult.EMPTY -> {
                mode = LoadMode.ACTIVE
                AnalyticsEvents.sendEventNoData14()
                callback?.accept(true)
            }
            LoadResult.FAILED -> {
                AnalyticsEvents.sendEventNoData25()
                callback?.accept(false)
            }
            else -> {
                // Ничего не делаем
            }
        }
    }

    /**
     * Обработка результата загрузки ресурса по имени
     */
    private fun handleDownloadResult(alias: String, result: LoadResult?, callback: ResultCallback<Boolean>) {
        DownloadTracker.instance.onResult(result)
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 186)
        val message = StringBuilder()
        message.append(TraceInfo.current())
        TextHelper.appendDecoded(byteArrayOf(), 34, message, alias)
        AppLogger.instance.logWarning(
            tag,
            message.append(NativeStringDecoder.decodeString(byteArrayOf(), 255)).append(result).toString()
        )
        when (result) {
            LoadResult.OK -> {
                callback.accept(true)
            }
            LoadResult.EMPTY -> {
                AnalyticsEvents.sendEmptyEvent(item.getConfig().label)
                callback.accept(true)
            }
            LoadResult.FAILED -> {
                AnalyticsEvents.sendFailureEvent(lastKey, item.getConfig().label)
                callback.accept(false)
            }
            else -> {
                // Ничего не делаем
            }
        }
    }
    
    // ===== Page 10's clean step: the page's ad between its scan and its clean =====

    private var stage = ChargeStage.IDLE

    /** The page's texts as its clean step reads and sets them: the title, the result's headline and summary. */
    class PageConfig(private val task: TransferTask) {
        fun title(): String = task.title
        fun setHeadline(text: CharSequence) { task.statusText = text }
        fun setSummary(text: CharSequence) { task.detailText = text }
    }

    fun pageConfig(): PageConfig = PageConfig(getFrameInfo())

    fun pageSource(): String = lastKey

    fun stage(): ChargeStage = stage

    fun setStage(value: ChargeStage) {
        stage = value
    }

    /** Loads the page's ad ahead; [listener] hears once it has loaded. */
    fun setEventListener(listener: (StatusEvent<EventPayload>) -> Unit) {
        val key = currentSource().pathAlt
        if (key.isNullOrEmpty()) return
        PageRouter.getInstance().showAd(TaskState(key)) { result ->
            if (result.item == LoadResult.LOADED) listener(StatusEvent(EventStatus.COMPLETED, EventPayload()))
        }
    }

    /** Shows the page's ad when it is ready (true once it has shown); false when there is none. */
    fun prepare(context: Context?, callback: (Boolean) -> Unit) {
        val key = currentSource().pathAlt
        if (context == null || key.isNullOrEmpty() || !ResourceLoader.isCached(key)) {
            callback(false)
            return
        }
        stage = ChargeStage.SHOWING
        ResourceLoader.loadFromName(context, key, false) {
            stage = ChargeStage.FINISHED
            callback(true)
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 14)
        
        // Минимальная длительность последовательности в мс
        const val DELAY_MS = 3000L
    }
}
