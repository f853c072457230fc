/*
 * Gathers analytics events from any thread, assigns them to sessions and stores them, or passes
 * them on to other reporters. Construction creates a first handler thread, posts message 10 to
 * take over events queued before the manager existed and, when enabled, message 1, which waits for
 * the session to be ready and then starts a second worker thread that runs the report tasks.
 * addEvent feeds pendingEvents; messages 4, 7, 10 and 14 drain it through flushEvents, which
 * filters the events, sorts them by timestamp, applies session rules, persists them and wakes the
 * device task. pendingEvents and pendingCallbacks are shared across threads and locked on
 * themselves. In processes other than the main one, events are broadcast to the Collector instead
 * of stored.
 */
package analytics.startup

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.collector.Collector
import com.bytedance.applog.migrate.MigrateDetectorActivity
import app.sdk.api.Callback2
import app.sdk.api.RemoteConfig
import app.sdk.api.StatsListener
import app.sdk.api.defaults.ConfigDefaults
import app.util.device.info.executor.ExecutorHolder
import app.crypto.text.codec.impl.TextDecoder
import com.x.q.NativeStringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Also serves as the Comparator that flushEvents uses to order events by timestamp, and as the
 * callback for both of its handlers, so one handleMessage serves both threads.
 */
class EventManager(
		@JvmField val application: Application,
		@JvmField val appConfig: ConfigStore,
		@JvmField val session: JsonUtils
) : Handler.Callback, Comparator<BaseEvent> {
	/**
	 * Handler on the first thread started in init; messages 1, 4, 7 and 10 are posted here.
	 */
	val handler: Handler
	/**
	 * Stays null until message 1 runs in the main process, so every caller must cope with it being
	 * absent.
	 */
	@Volatile
	var workerHandler: Handler? = null
	/**
	 * Assigned in init before any message is posted, because message 2 reads its handler.
	 */
	lateinit var dispatcher: EventUploader2
	lateinit var eventBatcher: SessionManager
	@JvmField
	@Volatile
	var eventStore: EventStore? = null
	/**
	 * Filled by addEvent from any thread and emptied by flushEvents; every access locks on the
	 * list itself.
	 */
	val pendingEvents = ArrayList<BaseEvent>(32)
	var idTask: IdTask? = null
	@JvmField
	@Volatile
	var timerTask: TimerTask? = null
	var activityTask: UploadTask? = null
	var deviceTask: EventUploader? = null
	/**
	 * Work requested before the worker thread existed; message 6 runs it and clears it.
	 */
	val pendingCallbacks = ArrayList<PendingTask<*>>()
	/**
	 * Copy-on-write so that message 6 can iterate the tasks while other messages add or remove
	 * them.
	 */
	val tasks = CopyOnWriteArrayList<ReportTask>()
	/**
	 * Only message 9 reads it, and that code assumes it was set beforehand.
	 */
	var pendingTask: ReportTask? = null
	@Volatile
	var crashTask: EventVerifyTask? = null
	var sessionTask: IdReportTask? = null
	@Volatile
	var lastSyncTime: Long = 0
	/**
	 * Set after a server error in uploadEvents and reset to 0 on success; flushEvents skips
	 * diverting events for 900000 ms (15 minutes) after it is set.
	 */
	var lastUploadTime: Long = 0
	@Volatile
	var userChanged: Boolean = false
	@JvmField
	@Volatile
	var initialized: Boolean = false
	/**
	 * Set by scheduleLaunchTask so that message 11 is posted only once unless forced.
	 */
	var flushScheduled: Boolean = false
	@JvmField
	var config: RemoteConfig? = null
	// what a header sync ends with goes to the log
	val headerSyncLog = object : SyncCallback {
		override fun onSuccess() {}
		override fun onFailure(code: Int) {
			Logger2.log("header sync failed: $code", null)
		}
	}
	/**
	 * The first non-null result is cached and never re-read, so later changes to the remote config
	 * in appConfig are not picked up here; with none present the defaults are used.
	 */
	fun getConfig(): RemoteConfig {
		if (config == null) {
			config = appConfig.config.remoteConfig
			if (config == null) {
				config = ConfigDefaults.DEFAULT_CONFIG
			}
		}
		return config!!
	}
	/**
	 * The unlocked check keeps the common path free of locking; the second check inside the lock
	 * stops two threads from each creating a store.
	 */
	fun getEventStore(): EventStore {
		if (eventStore == null) {
			synchronized(this) {
				if (eventStore == null) {
					eventStore = EventStore(this, appConfig.config.paramA)
				}
			}
		}
		return eventStore!!
	}
	/**
	 * Order matters: the handler must exist before it is attached to the id store and before
	 * messages are posted, and currentInstance is assigned last, so addEvent keeps queueing into
	 * TabBinding.queue until setup has finished.
	 */
	init {
		this.eventBatcher = SessionManager(this)
		// The thread is started first because the handler needs its looper.
		val workerThread = HandlerThread(TextDecoder.decodeText(byteArrayOf(), 161))
		workerThread.start()
		this.handler = Handler(workerThread.looper, this)
		// OaidListener writes into these preferences, so they are set up before the listener is
		// registered below.
		SharedPrefsHolder.sharedPrefs = application.getSharedPreferences(TextDecoder.decodeText(byteArrayOf(), 186), Context.MODE_PRIVATE)
		val defaultPrefs = appConfig.configPrefs
		// Defaults to true, so the flag counts as pending when nothing has been stored yet.
		val rebindPending = defaultPrefs.getBoolean(TextDecoder.decodeText(byteArrayOf(), 32), true)
		// no preset user id is available at this point
		val presetUserId: String? = null
		if (!TextUtils.isEmpty(presetUserId) && rebindPending) {
			session.isUserChanged(presetUserId)
		}
		if (rebindPending) {
			defaultPrefs.edit().putBoolean(NativeStringDecoder.decode(byteArrayOf(), 216), false).apply()
		}
		// The activity hooks and the stats listener below exist only when OAID support is enabled
		// in the config.
		if (appConfig.config.oaidEnabled) {
			AppLog.setOaidObserver(OaidListener())
			application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
				// For two particular URI schemes, the page type is the last path segment when the
				// path has more than one segment and begins with a given one; any other URI uses a
				// value looked up in its query. A type-0 header sync runs only when no page type
				// was found.
				override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
					val uri = activity.getIntent().getData()
					val queryKey = TextDecoder.decodeText(byteArrayOf(), 91)
					var pageType: String? = null
					if (uri?.getScheme() == NativeStringDecoder.decode(byteArrayOf(), 105) ||
							uri?.getScheme() == TextDecoder.decodeText(byteArrayOf(), 104)) {
						if (uri!!.getPathSegments().size > 1 && uri.getPathSegments().get(0) == TextDecoder.decodeText(byteArrayOf(), 191)) {
							pageType = uri.getLastPathSegment()
						}
					} else {
						pageType = uri?.getQuery()?.let { PairLookup.lookupValue(it, queryKey) }
					}
					if (pageType == null) {
						HeaderSyncer.syncHeader(this@EventManager, 0, session.getHeader(), headerSyncLog, workerHandler, false)
					}
				}
				override fun onActivityStarted(activity: Activity) {}
				override fun onActivityResumed(activity: Activity) {}
				override fun onActivityPaused(activity: Activity) {}
				override fun onActivityStopped(activity: Activity) {}
				override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
				override fun onActivityDestroyed(activity: Activity) {}
			})
			val registry = StatsRegistry.getInstance()
			// User info changes always trigger a type-1 header sync; track calls do so only once a
			// session id exists.
			val listener = object : StatsListener {
				override fun onSessionStart(from: String?, to: String?) {}
				override fun onUserInfo(userId: Boolean, name: String?, email: String?, avatar: String?, gender: String?, phone: String?, ext: String?) {
					HeaderSyncer.syncHeader(this@EventManager, 1, session.getHeader(), headerSyncLog, workerHandler, false)
				}
				override fun onConfigUpdate(success: Boolean, config: JSONObject?) {}
				override fun onHeaderUpdate(success: Boolean, header: JSONObject?) {}
				override fun onTrack(label: String?, category: String?, value: String?) {
					if (!TextUtils.isEmpty(session.getSessionId())) {
						HeaderSyncer.syncHeader(this@EventManager, 1, session.getHeader(), headerSyncLog, workerHandler, false)
					}
				}
			}
			registry.listeners.add(listener)
		}
		(session.idStore as CachedIdStore).delegate.attach(handler)
		val appContext = session.context
		val pkgContext = appContext.getApplicationContext()
		val compState = pkgContext.getSharedPreferences(NativeStringDecoder.decode(byteArrayOf(), 198), 0)
		val pm = pkgContext.getPackageManager()
		// Compares the current enabled state of MigrateDetectorActivity with the state that the
		// previous run stored.
		val className = ComponentName(appContext, MigrateDetectorActivity::class.java)
		var disabledAndSeen = false
		// If the lookup throws, currentState stays null and no comparison is made.
		val currentState: Int? = try { pm.getComponentEnabledSetting(className) } catch (e: Exception) { null }
		if (currentState != null) {
			val lastState = compState.getInt(NativeStringDecoder.decode(byteArrayOf(), 109), 0)
			Logger2.log(PrefsUtils.newStringBuilder(TextDecoder.decodeText(byteArrayOf(), 50))
				.append(ComponentStates.describe(currentState)).append(TextDecoder.decodeText(byteArrayOf(), 56))
				.append(ComponentStates.describe(lastState)).toString(), null)
			// Using PackageManager's values, 0 is the default state and 2 is disabled, so this is
			// true when the component is back at its default although the last run had stored it
			// as disabled.
			disabledAndSeen = currentState == 0 && lastState == 2
		}
		Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 233) + disabledAndSeen, null)
		// In that case a config key is removed, the current install id is copied into the session
		// prefs together with a flag, saveId is called for seven keys, and a record is marked.
		if (disabledAndSeen) {
			val cs = session.configStore
			cs?.configPrefs?.edit()?.remove(TextDecoder.decodeText(byteArrayOf(), 76))?.apply()
			val idSnapshot = session.prefs
			val installId = (session.idStore as CachedIdStore).getId()
			if (idSnapshot != null) {
				val je = idSnapshot.edit()
				je.putString(TextDecoder.decodeText(byteArrayOf(), 218), installId)
				je.putBoolean(TextDecoder.decodeText(byteArrayOf(), 149), true)
				je.apply()
			}
			(session.idStore as CachedIdStore).saveId(NativeStringDecoder.decode(byteArrayOf(), 141))
			(session.idStore as CachedIdStore).saveId(NativeStringDecoder.decode(byteArrayOf(), 40))
			(session.idStore as CachedIdStore).saveId(TextDecoder.decodeText(byteArrayOf(), 31))
			(session.idStore as CachedIdStore).saveId(TextDecoder.decodeText(byteArrayOf(), 121))
			(session.idStore as CachedIdStore).saveId(TextDecoder.decodeText(byteArrayOf(), 178))
			(session.idStore as CachedIdStore).saveId(TextDecoder.decodeText(byteArrayOf(), 32))
			(session.idStore as CachedIdStore).saveId(TextDecoder.decodeText(byteArrayOf(), 110))
			session.markRecorded(NativeStringDecoder.decode(byteArrayOf(), 37))
		}
		// The component is disabled and the stored state updated on every run, so the next launch
		// has a baseline to compare against; DONT_KILL_APP keeps the process running through the
		// change.
		Logger2.log(TextDecoder.decodeText(byteArrayOf(), 163), null)
		val disabled = PackageManager.COMPONENT_ENABLED_STATE_DISABLED
		pm.setComponentEnabledSetting(className, disabled, PackageManager.DONT_KILL_APP)
		compState.edit().putInt(NativeStringDecoder.decode(byteArrayOf(), 46), disabled).apply()
		DeviceIdHelper.getFactory(session.context).start()
		dispatcher = EventUploader2(this)
		// Message 10 moves events queued by addEvent before this instance existed into
		// pendingEvents.
		handler.sendEmptyMessage(10)
		// Without the enabled flag, message 1 is never sent, so the worker thread and report tasks
		// never start.
		if (appConfig.config.enabled) {
			initialized = true
			handler.sendEmptyMessage(1)
		}
		currentInstance = this
	}
	/**
	 * Both handlers deliver here, so the message number selects the work and the handler that
	 * posted it selects the thread; in this file 2, 6, 8, 9, 11, 12, 13 and 16 are posted to
	 * workerHandler.
	 */
	override fun handleMessage(message: Message): Boolean {
		val what = message.what
		when (what) {
			// start the worker once the session is ready
			1 -> {
				// The status follows a stored flag: 1 when it is set, otherwise 0.
				appConfig.status = if (appConfig.configPrefs
								.getBoolean(NativeStringDecoder.decode(byteArrayOf(), 217), false)) 1 else 0
				// Retries every second until the session is ready; removing the earlier message
				// first keeps retries from piling up.
				if (!session.isReady()) {
					handler.removeMessages(1)
					handler.sendEmptyMessageDelayed(1, 1000)
					return true
				}
				// Only the main process gets a worker thread; in other processes workerHandler
				// stays null and no report tasks run.
				if (appConfig.isMainProcess()) {
					workerHandler = Handler(HandlerThread(NativeStringDecoder.decode(byteArrayOf(), 186))
							.apply { start() }.looper, this)
					workerHandler!!.sendEmptyMessage(2)
					// Events that arrived during startup are flushed one second later.
					if (pendingEvents.size > 0) {
						handler.removeMessages(4)
						handler.sendEmptyMessageDelayed(4, 1000L)
					}
					LoaderFlags.started = true
					val loader = InfoLoader(application)
					ExecutorHolder.executor.submit(loader)
					Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 154), null)
				}
				return true
			}
			// create the report tasks
			2 -> {
				// idTask is added only when the remote config names an agent, and the dispatcher
				// receives 106 only when a mode is set.
				sessionTask = IdReportTask(this)
				tasks.add(sessionTask!!)
				deviceTask = EventUploader(this)
				tasks.add(deviceTask!!)
				val wCfg = getConfig()
				if (!TextUtils.isEmpty(wCfg.agent)) {
					idTask = IdTask(this)
					tasks.add(idTask!!)
				}
				if (!TextUtils.isEmpty(wCfg.mode)) {
					val disHandler = dispatcher.handler
					disHandler.sendMessage(disHandler.obtainMessage(106))
				}
				workerHandler!!.removeMessages(13)
				workerHandler!!.sendEmptyMessage(13)
				// When the stored version code or meta value differs from the current one,
				// sessionTask and idTask are reset.
				if (session.prefs.getInt(TextDecoder.decodeText(byteArrayOf(), 101), 0) != session.getVersionCode() ||
						!TextUtils.equals(appConfig.configPrefs.getString(NativeStringDecoder.decode(byteArrayOf(), 224), ""), appConfig.getMetaValue())) {
					sessionTask?.reset()
					idTask?.reset()
				}
				// Starts the task polling loop of message 6.
				workerHandler!!.removeMessages(6)
				workerHandler!!.sendEmptyMessage(6)
				return true
			}
			4 -> {
				// The message may carry JSON strings of cached events, which flushEvents parses.
				flushEvents(message.obj as Array<String>?, false)
				return true
			}
			// run due tasks and reschedule for the next one
			6 -> {
				// Asks each active task for its next due time and sleeps until the earliest,
				// capped at 5000 ms. With tasks due in 12 s and 3 s the delay is 3 s; with no
				// active task minNext stays Long.MAX_VALUE and the cap gives 5 s; a due time
				// already past gives a negative delay, which Handler treats as zero.
				workerHandler!!.removeMessages(6)
				var minNext = Long.MAX_VALUE
				for (task in tasks) {
					if (!task.cancelled) {
						val next = task.scheduleNext()
						if (next < minNext) {
							minNext = next
						}
					}
				}
				var delay = minNext - System.currentTimeMillis()
				if (delay > 5000) delay = 5000
				workerHandler!!.sendEmptyMessageDelayed(6, delay)
				// Replays requests that arrived before the worker existed, now on the worker
				// thread.
				if (pendingCallbacks.size > 0) {
					val pendingCbList = pendingCallbacks
					synchronized(pendingCbList) {
						for (pendingCb in pendingCallbacks) {
							pendingCb.run()
						}
						pendingCallbacks.clear()
					}
				}
				return true
			}
			// The shared SessionState marker is added with timestamp 0, so it sorts first and
			// passes through the session rules in flushEvents, but it is never itself added to the
			// stored list.
			7 -> {
				val pending = pendingEvents
				synchronized(pending) {
					if (SessionManager.instance == null) {
						SessionManager.instance = SessionManager.SessionState()
					}
					SessionManager.instance!!.setTimestamp(0)
					pendingEvents.add(SessionManager.instance!!)
				}
				flushEvents(null, false)
				return true
			}
			8 -> {
				// Events taken aside by flushEvents are tried by direct upload first and persisted
				// only if that fails.
				val events = message.obj as ArrayList<BaseEvent>
				if (!uploadEvents(events)) {
					getEventStore().persist(events)
				}
				return true
			}
			9 -> {
				// Reschedules itself for as long as the task stays uncancelled, before and after
				// scheduleNext.
				val task = pendingTask!!
				if (!task.cancelled) {
					val next = task.scheduleNext()
					if (!task.cancelled) {
						workerHandler!!.sendEmptyMessageDelayed(9, next - System.currentTimeMillis())
					}
				}
				return true
			}
			// take over the events queued before the manager existed
			10 -> {
				// Locks pendingEvents and then the early queue, so that no event is lost or
				// counted twice while being moved.
				synchronized(pendingEvents) {
					val queue = TabBinding.queue
					synchronized(queue) {
						pendingEvents.addAll(queue)
						queue.clear()
					}
				}
				val jsonQueue = TabBinding.jsonQueue
				val size = jsonQueue.size
				var cachedJson: Array<String>? = null
				if (size > 0) {
					cachedJson = jsonQueue.toTypedArray()
					jsonQueue.clear()
				}
				flushEvents(cachedJson, false)
				return true
			}
			11 -> {
				// The upload task is created once and is later only re-enabled, then reset and
				// polled through dispatchTask.
				val current = activityTask
				if (current == null) {
					activityTask = UploadTask(this)
					tasks.add(activityTask!!)
				} else {
					current.cancelled = false
				}
				dispatchTask(activityTask)
				return true
			}
			// user id changed: close the current page and reopen it in a new session
			12 -> {
				// obj is [userId, snapshot of the current page or null]; without a snapshot the
				// page currently tracked by ActivityTracker is cloned.
				val pair = message.obj as Array<Any?>
				val userId = pair[0] as String?
				var boostItem = pair[1] as SessionEvent?
				dispatchTask(deviceTask)
				if (boostItem == null) {
					var activeItem: SessionEvent? = null
					val currentActive = ActivityTracker.currentSession
					if (currentActive != null) {
						activeItem = currentActive
					}
					boostItem = if (activeItem != null) activeItem.clone() as SessionEvent else activeItem
				}
				val batch = ArrayList<BaseEvent>()
				val uploadTime = System.currentTimeMillis()
				// Closes the current page at the current time: started at 1000 and closed at 4000
				// gives duration 3000; a negative result, such as from a clock change, becomes 0.
				if (boostItem != null) {
					val duration = uploadTime - boostItem.timestamp
					boostItem.setTimestamp(uploadTime)
					boostItem.duration = if (duration >= 0) duration else 0L
					boostItem.sessionId = eventBatcher.sessionId
					eventBatcher.fillCommonFields(boostItem)
					batch.add(boostItem)
				}
				// Only an actual change of user id wakes the session task and forces message 11
				// again.
				val idChanged = session.isUserChanged(userId)
				if (idChanged) {
					if (userId != null) {
						appConfig.configPrefs.edit().putInt(TextDecoder.decodeText(byteArrayOf(), 129), 1).apply()
					}
					userChanged = true
					dispatchTask(sessionTask)
					scheduleLaunchTask(true)
				}
				// Reopens the same page in a new session, one ms later so that sorting by
				// timestamp keeps it after the closing event; duration -1 marks it as still open.
				if (boostItem != null) {
					val newSession = boostItem.clone() as SessionEvent
					newSession.setTimestamp(uploadTime + 1)
					newSession.duration = -1L
					val batched = eventBatcher.startSession(newSession, batch, true)
					batched.parentId = eventBatcher.sessionId
					eventBatcher.fillCommonFields(newSession)
					batch.add(newSession)
				}
				// This batch is persisted directly and bypasses pendingEvents and the filters in
				// flushEvents.
				if (batch.isEmpty().not()) {
					getEventStore().persist(batch)
				}
				dispatchTask(deviceTask)
				return true
			}
			13 -> {
				// The timer task runs only while the stored flag, profileEnabled and a non-empty
				// region all hold; otherwise it is cancelled and the device token, user tag,
				// config and app secret are cleared.
				if (appConfig.configPrefs.getBoolean(NativeStringDecoder.decode(byteArrayOf(), 232), false) &&
						appConfig.config.profileEnabled &&
						!TextUtils.isEmpty(getConfig().region)) {
					if (timerTask == null) {
						timerTask = TimerTask(this)
						tasks.add(timerTask!!)
						dispatchTask(timerTask)
					}
				} else {
					timerTask?.let {
						it.cancelled = true
						tasks.remove(it)
						timerTask = null
					}
					session.setDeviceToken(null)
					session.setUserTag("")
					session.configStore!!.saveConfig(null)
					session.setAppSecret(null)
				}
				return true
			}
			14 -> {
				// Same as message 4, but may also wake the device task, throttled in flushEvents.
				flushEvents(null, true)
				return true
			}
			15 -> {
				// obj is [enabled, appKey]; enabling creates crashTask once and starts a poll at
				// once, disabling cancels it and removes it from the tasks.
				val pair = message.obj as Array<Any?>
				val enabled = pair[0] as Boolean
				val appKey = pair[1] as String?
				if (enabled) {
					if (crashTask == null) {
						crashTask = EventVerifyTask(this, appKey)
						tasks.add(crashTask!!)
						workerHandler!!.removeMessages(6)
						workerHandler!!.sendEmptyMessage(6)
					}
				} else if (crashTask != null) {
					crashTask!!.cancelled = true
					tasks.remove(crashTask!!)
					crashTask = null
				}
				return true
			}
			16 -> {
				// Posted by flushEvents when it runs on the main looper, so that the network
				// report happens on the worker thread.
				reportEvent(message.obj as BaseEvent)
				return true
			}
			else -> {
				Logger2.log(TextDecoder.decodeText(byteArrayOf(), 5), null)
				return true
			}
		}
	}
	/**
	 * Takes a snapshot of pendingEvents, adds events parsed from cachedEvents, drops events
	 * rejected by the client filter or by blocked keys, and then either stores them with session
	 * handling (main process) or broadcasts them to the Collector (other processes).
	 */
	fun flushEvents(cachedEvents: Array<String>?, syncNow: Boolean) {
		// The list is copied and cleared under the lock so that producers are not blocked while
		// the rest runs unlocked.
		val eventsToProcess: ArrayList<BaseEvent> = synchronized(pendingEvents) {
			val copy = ArrayList(pendingEvents)
			pendingEvents.clear()
			copy
		}
		if (cachedEvents != null) {
			eventsToProcess.ensureCapacity(eventsToProcess.size + cachedEvents.size)
			// Each string is parsed by cloning the prototype registered in EventStore.eventTypes
			// under the JSON type field; an unknown type or bad JSON throws, is logged, and that
			// entry is skipped.
			for (eventJson in cachedEvents) {
				var parsed: BaseEvent? = null
				try {
					val json = JSONObject(eventJson)
					val sourceEvent = EventStore.eventTypes[json.optString(NativeStringDecoder.decode(byteArrayOf(), 20), "")]
					parsed = sourceEvent!!.clone().fromJson(json)
				} catch (parseError: Throwable) {
					Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 56), parseError)
				}
				if (parsed != null) {
					eventsToProcess.add(parsed)
				}
			}
		}
		if (!eventsToProcess.isEmpty()) {
			val filterFromClient = AppLog.sEventFilterFromClient
			if (filterFromClient != null) {
				val iterator = eventsToProcess.iterator()
				while (iterator.hasNext()) {
					val event = iterator.next()
					val allowed: Boolean = when (event) {
						is FragmentChargeBinding -> filterFromClient.matches(event.eventName, event.duration)
						is CustomEvent -> filterFromClient.matches(event.category, event.value)
						else -> true
					}
					if (!allowed) {
						iterator.remove()
					}
				}
			}
		}
		// drop events whose keys are blocked
		if (eventsToProcess.size != 0) {
			// CustomEvents are matched on category followed by label (category "a", label "b"
			// gives "ab"; an empty label gives "a"), and FragmentChargeBinding events on their
			// name.
			if (appConfig.pendingKeys.size != 0 || appConfig.reportedKeys.size != 0) {
				val eventIterator = eventsToProcess.iterator()
				while (eventIterator.hasNext()) {
					val next = eventIterator.next()
					var blocked = false
					if (next is CustomEvent) {
						val trackLabel = next.category.toString() + if (!TextUtils.isEmpty(next.label)) next.label else ""
						if (appConfig.pendingKeys.contains(trackLabel)) {
							blocked = true
						}
					} else if (next is FragmentChargeBinding) {
						if (appConfig.reportedKeys.contains(next.eventName)) {
							blocked = true
						}
					}
					if (blocked) {
						eventIterator.remove()
					}
				}
			}
		}
		if (eventsToProcess.size > 0) {
			if (appConfig.isMainProcess()) {
				// When the provider is ready, each event of the five listed kinds is also reported
				// to it on its own as a one-element array.
				val providerWrapper = ProviderLoader.provider
				if (providerWrapper != null && providerWrapper.isReady()) {
					for (event in eventsToProcess) {
						val eventType: String? = when (event) {
							is CustomEvent -> TextDecoder.decodeText(byteArrayOf(), 226)
							is FragmentChargeBinding -> TextDecoder.decodeText(byteArrayOf(), 246)
							is DebugEvent -> NativeStringDecoder.decode(byteArrayOf(), 69)
							is LaunchEvent -> TextDecoder.decodeText(byteArrayOf(), 71)
							is BaseStore -> TextDecoder.decodeText(byteArrayOf(), 170)
							else -> null
						}
						if (eventType != null) {
							val batchArray = JSONArray()
							batchArray.put(event.toJson())
							ProviderLoader.provider?.report(eventType, batchArray)
						}
					}
				}
				Collections.sort(eventsToProcess, this)
				val processedEvents = ArrayList<BaseEvent>(eventsToProcess.size)
				var sessionUpdated = false
				var hasSessionEvent = false
				var lastSessionWasBoot = false
				for (event in eventsToProcess) {
					val batcher = eventBatcher
					val isSession = event is SessionEvent
					val isBoot = SessionManager.isBootEvent(event)
					val started: Boolean
					// A new session starts for the first event ever (lastEventId -1), for a boot
					// event while not in launch state, or once the pause timeout is exceeded. With
					// the default 30000 ms and a pause at 100000, an event at 125000 continues the
					// session and one at 131000 starts a new one. A lastEventTime of 0 means no
					// pause is pending.
					if (batcher.lastEventId == -1L) {
						batcher.startSession(event, processedEvents, SessionManager.isBootEvent(event))
						started = true
					} else if (!batcher.isLaunch && isBoot) {
						batcher.startSession(event, processedEvents, true)
						started = true
					} else {
						val lastPause = batcher.lastEventTime
						// the session goes on while the pause stays within the configured timeout
						if ((lastPause == 0L || event.timestamp <= batcher.sessionContext.appConfig.configPrefs
										.getLong(NativeStringDecoder.decode(byteArrayOf(), 254), 30000L) + lastPause) &&
								batcher.lastEventId <= event.timestamp + 7200000L) {
							started = false
						} else {
							batcher.startSession(event, processedEvents, isBoot)
							started = true
						}
					}
					if (isSession) {
						val page = event as SessionEvent
						// A resumed page clears the pause time. Without a referrer it inherits the
						// name of the active page, or otherwise of the parent page, if that page
						// ended less than 500 ms earlier: ending at 10000 + 2000 = 12000, a page
						// at 12300 is 300 ms later and inherits it.
						if (page.isResume()) {
							batcher.lastEventTime = 0L
							processedEvents.add(event)
							if (TextUtils.isEmpty(page.referrer)) {
								// take the referrer from a page that ended less than 500 ms earlier
								var previous = batcher.activeSession
								if (previous == null || page.timestamp - previous.timestamp - previous.duration >= 500L) {
									previous = batcher.parentSession
									if (previous != null && page.timestamp - previous.timestamp - previous.duration < 500L) {
										page.referrer = previous.pageName
									}
								} else {
									page.referrer = previous.pageName
								}
							}
						} else {
							// A paused page records the pause time; names containing a given
							// substring become the parent page, and any other name becomes the
							// active page and clears the parent.
							batcher.getBundle(event.timestamp, 0L)
							batcher.lastEventTime = page.timestamp
							processedEvents.add(event)
							if (page.pageName.contains(TextDecoder.decodeText(byteArrayOf(), 113))) {
								batcher.parentSession = page
							} else {
								batcher.activeSession = page
								batcher.parentSession = null
							}
						}
					} else if (event !is SessionManager.SessionState) {
						processedEvents.add(event)
					}
					batcher.fillCommonFields(event)
					sessionUpdated = started or sessionUpdated
					if (isSession) {
						lastSessionWasBoot = SessionManager.isBootEvent(event)
						hasSessionEvent = true
					}
					// On the main looper the crash report is handed to the worker thread as
					// message 16; elsewhere it is sent right away.
					if (Looper.myLooper() == Looper.getMainLooper()) {
						val msgFork = workerHandler!!.obtainMessage(16, event)
						msgFork.sendToTarget()
					} else {
						reportEvent(event)
					}
				}
				// When the remote config has params and no server error happened in the last 15
				// minutes, events whose signature is in a stored JSON array of keys are moved out
				// of the stored list and sent as message 8. Events of other kinds get one fixed
				// signature, and the key set is read again from prefs for each event.
				var largeEvents: ArrayList<BaseEvent>? = null
				val remoteCfg = getConfig()
				val remoteParams = remoteCfg.params
				if (workerHandler != null && remoteParams != null && remoteParams.size > 0 &&
						System.currentTimeMillis() - lastUploadTime > 900000) {
					val cfgAccessor = appConfig
					val eventIterator = processedEvents.iterator()
					while (eventIterator.hasNext()) {
						val event = eventIterator.next()
						var eventSignature: String? = TextDecoder.decodeText(byteArrayOf(), 48)
						if (event is CustomEvent) {
							eventSignature = event.category.toString() + if (!TextUtils.isEmpty(event.label)) event.label else ""
						} else if (event is FragmentChargeBinding) {
							eventSignature = event.eventName
						}
						val filteredKeys: HashSet<String?> = try {
							val savedArray = cfgAccessor.configPrefs.getString(
									TextDecoder.decodeText(byteArrayOf(119, 113, 102, 69, 112, 102, 75, 52, 119, 119, 86, 65, 99,
											121, 84, 76, 53, 115, 76, 85, 77, 65, 61, 61, 10), 198),
									TextDecoder.decodeText(byteArrayOf(82, 82, 103, 61, 10), 47))
							val kp = JSONArray(savedArray)
							var j = 0
							val resultSet = HashSet<String?>()
							while (j < kp.length()) {
								val ski = kp.getString(j)
								if (!TextUtils.isEmpty(ski)) {
									resultSet.add(ski)
								}
								j++
							}
							resultSet
						} catch (keyErr: Throwable) {
							Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 220), keyErr)
							HashSet()
						}
						if (filteredKeys.contains(eventSignature)) {
							eventIterator.remove()
							if (largeEvents == null) {
								largeEvents = ArrayList()
							}
							largeEvents!!.add(event)
						}
					}
					if (largeEvents != null && largeEvents!!.size > 0) {
						val largeMsg = workerHandler!!.obtainMessage(8, largeEvents)
						largeMsg.sendToTarget()
					}
				}
				getEventStore().persist(processedEvents)
				// A boot page cancels the pending message 7; any other page schedules it after the
				// configured delay, 30000 ms by default.
				if (hasSessionEvent) {
					if (lastSessionWasBoot) {
						handler.removeMessages(7)
					} else {
						handler.sendEmptyMessageDelayed(7, appConfig.configPrefs.getLong(TextDecoder.decodeText(byteArrayOf(), 127), 30000L))
					}
				}
				if (sessionUpdated) {
					dispatchTask(deviceTask)
				}
				if (!flushScheduled && eventBatcher.isLaunch && workerHandler != null) {
					scheduleLaunchTask(false)
				}
			} else {
				// other processes hand their events to the collector
				val intent = Intent(application, Collector::class.java)
				val payload = Array(eventsToProcess.size) { "" }
				for (i in eventsToProcess.indices) {
					val event = eventsToProcess[i]
					val eventJson2 = JSONObject()
					val eventType = TextDecoder.decodeText(byteArrayOf(), 23)
					try {
						eventJson2.put(eventType, event.getName())
						event.attach(eventJson2)
					} catch (jsonErr: JSONException) {
						Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 124), jsonErr)
					}
					payload[i] = eventJson2.toString()
					payload[i].length
				}
				intent.putExtra(TextDecoder.decodeText(byteArrayOf(), 110), payload)
				application.sendBroadcast(intent)
			}
		}
		// Wakes the device task at most once per 10 seconds; the absolute value also lets a clock
		// that moved backwards through.
		if (syncNow && appConfig.isMainProcess()) {
			val systemTime = System.currentTimeMillis()
			if (Math.abs(systemTime - lastSyncTime) > 10000L) {
				lastSyncTime = systemTime
				dispatchTask(deviceTask)
			}
		}
	}
	/**
	 * Puts events of two named kinds into the first two arrays of the request, skipping the rest,
	 * and sends it through HttpHelper.fetchConfig. Only status 200 counts as success; a server
	 * error also sets lastUploadTime, which pauses diversion in flushEvents, and no URLs means
	 * failure without a request.
	 */
	fun uploadEvents(events: ArrayList<BaseEvent>): Boolean {
		var success = true
		val header = session.getHeader()
		val urls = UrlParams.getUrls(this, header, true)
		val configs = IoUtils.readJson(session.getHeader())
		if (urls.size > 0) {
			var jsonPayload: ByteArray?
			try {
				val reqData = EventRecord()
				val perfInfo = arrayOfNulls<JSONArray>(3)
				perfInfo[0] = JSONArray()
				perfInfo[1] = JSONArray()
				perfInfo[2] = null
				val metrics = LongArray(3)
				val wrapped = events.iterator()
				while (wrapped.hasNext()) {
					val event = wrapped.next()
					val book: JSONArray = when (event.getName()) {
						TextDecoder.decodeText(byteArrayOf(), 166) -> perfInfo[0]!!
						TextDecoder.decodeText(byteArrayOf(), 174) -> perfInfo[1]!!
						else -> continue
					}
					book.put(event.toPayload())
				}
				reqData.initFields(configs, null, null, null, perfInfo, metrics, null)
				jsonPayload = reqData.toJson().toString().toByteArray()
			} catch (jsonError: JSONException) {
				Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 5), jsonError)
				// After a JSON error the request is still sent, with a null body.
				jsonPayload = null
			}
			val result = HttpHelper.fetchConfig(urls, jsonPayload, appConfig)
			if (result == 200) {
				lastUploadTime = 0
			} else {
				if (HttpHelper.isServerError(result)) {
					lastUploadTime = System.currentTimeMillis()
				}
				success = false
			}
		} else {
			success = false
		}
		Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 228) + success, null)
		return success
	}
	/**
	 * Only FragmentChargeBinding and ErrorEvent events are sent, and only while message 15 has
	 * enabled crashTask.
	 */
	fun reportEvent(event: BaseEvent) {
		val currentCrash = crashTask
		if ((event is FragmentChargeBinding || event is ErrorEvent) && currentCrash != null) {
			HttpHelper.reportEvent(event.toJson(), currentCrash.appKey)
		}
	}
	/**
	 * Does nothing before the worker exists. On the worker thread the task is polled directly;
	 * from other threads a message 6 poll is forced, which also reschedules the loop.
	 */
	fun dispatchTask(task: ReportTask?) {
		val taskHandler = workerHandler
		if (taskHandler != null && task != null) {
			task.reset()
			if (Looper.myLooper() == taskHandler.looper) {
				task.scheduleNext()
			} else {
				taskHandler.removeMessages(6)
				taskHandler.sendEmptyMessage(6)
			}
		}
	}
	/**
	 * force bypasses the once-only flag, as message 12 does after a user change; the return value
	 * is the flag afterwards.
	 */
	fun scheduleLaunchTask(force: Boolean): Boolean {
		if ((!flushScheduled || force) && workerHandler != null) {
			flushScheduled = true
			workerHandler?.removeMessages(11)
			workerHandler?.sendEmptyMessage(11)
		}
		return flushScheduled
	}
	abstract inner class PendingTask<T>(var value: T) {
		abstract fun run()
	}
	/**
	 * Replays a deferred setUserId call once message 6 runs on the worker.
	 */
	inner class PendingStringTask(data: String?) : PendingTask<String?>(data) {
		override fun run() {
			setUserId(value)
		}
	}
	/**
	 * Returns the sign of the difference rather than converting the Long to Int, which would
	 * overflow for gaps above about 24 days, such as 5000000000 ms.
	 */
	override fun compare(leftItem: BaseEvent, rightItem: BaseEvent): Int {
		val ratio = leftItem.timestamp - rightItem.timestamp
		return if (ratio < 0) -1 else if (ratio > 0) 1 else 0
	}
	/**
	 * Acts only when a set id is being cleared or a different non-empty id is set. With an open
	 * page and a session id, message 12 is sent at once; otherwise after 300 ms. removeMessages
	 * keeps only the latest request, and the new message is not affected because it is not yet
	 * queued.
	 */
	fun setUserId(userId: String?) {
		val currentUserId = session.getUserId()
		if (TextUtils.isEmpty(userId) && !TextUtils.isEmpty(currentUserId) ||
				!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, currentUserId)) {
			val bgHandler = workerHandler
			if (bgHandler != null) {
				var sessionSnapshot: SessionEvent? = null
				val activeSession = ActivityTracker.currentSession
				if (null != activeSession) {
					sessionSnapshot = activeSession
				}
				if (null != sessionSnapshot) {
					sessionSnapshot = sessionSnapshot.clone() as SessionEvent
				}
				val msg = bgHandler.obtainMessage(12, arrayOf<Any?>(userId, sessionSnapshot))
				bgHandler.removeMessages(12)
				if (sessionSnapshot != null && !TextUtils.isEmpty(eventBatcher.sessionId)) {
					msg.sendToTarget()
				} else {
					bgHandler.sendMessageDelayed(msg, 300L)
				}
			} else {
				// the worker is not running yet, replay later
				val localPending = pendingCallbacks
				synchronized(localPending) {
					pendingCallbacks.add(PendingStringTask(userId))
				}
			}
		}
	}
	/**
	 * Stores a non-null OAID in the preferences set up by init; if they are absent, the value is
	 * dropped.
	 */
	class OaidListener : Callback2 {
		override fun onResult(payload: Callback2.Payload) {
			val oaid = payload.data
			if (oaid != null) {
				val key = NativeStringDecoder.decode(byteArrayOf(), 15)
				val prefs = SharedPrefsHolder.sharedPrefs
				if (prefs != null) {
					val editor = prefs.edit()
					if (editor != null) {
						editor.putString(key, oaid)?.apply()
					}
				}
			}
		}
	}
	companion object {
		@JvmField
		var currentInstance: EventManager? = null
		/**
		 * A zero timestamp is only logged; the event is still queued.
		 */
		@JvmStatic
		fun addEvent(event: BaseEvent) {
			if (event.timestamp == 0L) {
				Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 139), null)
			}
			val instance = currentInstance
			if (instance == null) {
				// keep at most about 300 events until the manager exists
				val pendingQueue = TabBinding.queue
				synchronized(pendingQueue) {
					if (pendingQueue.size > 300) {
						pendingQueue.poll()
					}
					pendingQueue.add(event)
				}
			} else {
				// The size before the add decides the flush. The first event into an empty list
				// schedules a flush in 300 ms so that more can gather; sizes of 10, 20 and so on,
				// or any session event, flush at once. Events 2 to 10 therefore wait for the
				// delayed flush, while the 11th flushes right away.
				val size = synchronized(instance.pendingEvents) {
					val before = instance.pendingEvents.size
					instance.pendingEvents.add(event)
					before
				}
				val isSession = event is SessionEvent
				if (size % 10 == 0 || isSession) {
					instance.handler.removeMessages(4)
					if (!isSession && size == 0) {
						instance.handler.sendEmptyMessageDelayed(4, 300L)
					} else {
						instance.handler.sendEmptyMessage(4)
					}
				}
			}
		}
	}
}
