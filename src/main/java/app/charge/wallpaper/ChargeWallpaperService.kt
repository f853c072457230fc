/*
 * Runs a live wallpaper that draws a circular bubble over the user's system wallpaper. The bubble
 * is filled with a scrolling two-layer wave whose height follows the percentage of device memory
 * in use. A background thread sends a message to a main-looper Handler every 100 ms. Each message
 * samples memory, recolours and scrolls the wave and redraws the frame. Touches drag the bubble
 * and snap it to the right edge, and a confirmed tap plays openAnimation, which slides a
 * pill-shaped panel in from the right. In preview mode the engine instead loops previewAnimation
 * over a separate page, and a local settings broadcast toggles visibleFlag and stores it in MMKV.
 */
package app.charge.wallpaper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.service.wallpaper.WallpaperService
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.GestureDetectorCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.net.logging.facade.LogFacade
import app.core.viewmodel.AppContextHolder
import app.util3.DisplayUtils
import analytics.events.AnalyticsEvents
import app.util.crypto.text.decode.decodeText
import com.huandg.charge.R
import com.tencent.mmkv.MMKV
import com.x.q.NativeStringDecoder
import kotlin.math.pow
import oOO00Oo.oOO00Oo.ooOoOooo.o00OoO_2
import oOO00Oo.oOO00Oo.ooOoOooo.oO000O0O_2
import oOO00Oo.oOO00Oo.ooOoOooo.oOO0OOoo_2

class ChargeWallpaperService : WallpaperService() {

    /**
     * Points at the engine created most recently, so settings broadcasts reach only that engine
     * and not earlier ones.
     */
    private var chargeEngine: ChargeEngine? = null

    /**
     * Listens on LocalBroadcastManager, so only broadcasts sent inside this process reach it; the
     * boolean extra defaults to true when absent.
     */
    private val settingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            when (action) {
                decodeText(byteArrayOf(), 99) -> {
                    val enabled = intent.getBooleanExtra(decodeText(byteArrayOf(), 80), true)
                    chargeEngine?.setChargingState(enabled)
                }
            }
        }
    }

    /**
     * Unregisters before registering because onCreateEngine can run once per engine (for example,
     * preview plus the real wallpaper), and registering the same receiver twice would deliver each
     * broadcast twice.
     */
    private fun registerSettingsReceiver() {
        val filter = IntentFilter().apply {
            addAction(decodeText(byteArrayOf(), 188))
        }

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(settingsReceiver)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(settingsReceiver, filter)
    }

    /**
     * Each call replaces chargeEngine with the new engine, so setChargingState afterwards affects
     * only the latest one.
     */
    override fun onCreateEngine(): Engine {
        registerSettingsReceiver()
        chargeEngine = ChargeEngine(this)
        return chargeEngine!!
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(settingsReceiver)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val DECODED_50: String = decodeText(byteArrayOf(), 50)

        @JvmField
        val DECODED_121: String = decodeText(byteArrayOf(), 121)

        @JvmField
        val DECODED_142: String = decodeText(byteArrayOf(), 142)
    }

    /**
     * Keeps all drawing state for one wallpaper surface; onCreate must run before any drawing,
     * because circle, screenMetrics, openAnimation and previewAnimation are lateinit fields set
     * there.
     */
    inner class ChargeEngine(val context: Context) : Engine() {

        private var animationThread: Thread? = null
        private var currentImageSource: oOO0OOoo_2? = null
        private lateinit var circle: Circle
        private var touching = false
        private var wallpaperBitmap: Bitmap? = null
        private var defaultImageSource: oOO0OOoo_2? = null
        private lateinit var screenMetrics: DisplayMetrics
        private var waveOffset = 0
        private lateinit var displayMetrics: DisplayMetrics
        private var chargingImageSource: oOO0OOoo_2? = null
        private lateinit var openAnimation: oO000O0O_2
        private lateinit var previewAnimation: oO000O0O_2
        private var touchHandled = false
        /**
         * Horizontal slide distance in pixels for the tap panel, driven from 0 to scaleDp(291) by
         * batteryAnimator while openAnimation runs, and reset to 0 by resetBattery.
         */
        private var batteryLevelPercent = 0
        /**
         * Displayed memory-in-use percentage; waveAnimator moves it toward each new sample, and it
         * picks the wave colour, image source and waterline height.
         */
        private var batteryLevel = 0
        private lateinit var gestureDetector: GestureDetectorCompat

        private val logger by lazy { LogFacade.getDelegate() }
        private var visibleFlag = true
        private val fillPaint = Paint()
        private val textPaint = Paint()
        private val batteryPaintFront = Paint()
        private val batteryPaintBack = Paint()
        private val wavePathFront = Path()
        private val wavePathBack = Path()
        private val clipPath = Path()
        private val bubblePath = Path()
        private val roundPaint = Paint()
        private val labelPaint = Paint()
        /**
         * Created with a single 0 value; deflate's start listener sets the real range before each
         * start, and the animated value is copied into batteryLevelPercent.
         */
        private val batteryAnimator by lazy {
            ValueAnimator.ofInt(0).apply {
                duration = 1000L
                addUpdateListener {
                    val value = it.animatedValue
                    if (value is Int) {
                        batteryLevelPercent = value
                    }
                }
            }
        }
        /**
         * onDown returns true so the detector keeps receiving the gesture; without it
         * onSingleTapConfirmed would never fire.
         */
        private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                if (!visibleFlag) return true
                // A tap counts only when it lands inside the bubble, boundary included, measured
                // against the centre where the bubble was last drawn.
                val touch = e?.let { circle.containsPoint(it.x, it.y) } ?: false
                if (touch) handleTap()
                return true
            }

            override fun onDown(e: MotionEvent?): Boolean = true
        }
        /**
         * Built with an empty colour array, so drawBackground renders this gradient at full
         * display size with no set colours.
         */
        private val background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf())
        /**
         * Lazy and sized to the bubble diameter, so it must first be read after initBubble; for
         * example radius 90 gives a 180×180 bitmap.
         */
        private val chargeBitmap by lazy {
            val size = (circle.radius * 2).toInt()
            ResourcesCompat.getDrawable(resources, R.drawable.chr, null)
                ?.toBitmap(size, size, Bitmap.Config.ARGB_8888)
        }
        /**
         * Two 9 px margins smaller than the diameter; drawIcon passes padding 9, so the icon sits
         * centred inside the bubble (radius 90 gives 162×162 at offset x−81).
         */
        private val iconBitmap by lazy {
            val size = (circle.radius * 2).toInt()
            ResourcesCompat.getDrawable(resources, R.drawable.m35, null)
                ?.toBitmap(size - 18, size - 18, Bitmap.Config.ARGB_8888)
        }
        /**
         * Runs handleMessage on the main looper, so every tick's drawing and animator changes
         * happen on the main thread, not the sleeping worker thread.
         */
        private val handler = Handler(mainLooper) { handleMessage(it) }
        private val activityManager by lazy {
            this@ChargeWallpaperService.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }
        /**
         * Each run lasts 800 ms from the current batteryLevel to the new sample, so the wave rises
         * or falls smoothly instead of jumping.
         */
        private val waveAnimator by lazy {
            ValueAnimator.ofInt(0).apply {
                duration = 800L
                addUpdateListener {
                    batteryLevel = it.animatedValue as Int
                }
            }
        }
        /**
         * Starts at 10 so the very first tick samples memory at once instead of waiting ten ticks.
         */
        private var frameCounter = 10
        /**
         * Worker loop: one message every 100 ms until the thread is interrupted. An interrupt
         * during sleep throws, and the catch breaks out of the loop, which ends the thread.
         */
        private val drawRunnable = Runnable {
            while (animationThread?.isInterrupted != true) {
                try {
                    handler.sendEmptyMessage(1)
                    Thread.sleep(100)
                } catch (ex: Exception) {
                    logger.debug(decodeText(byteArrayOf(), 147) + ex.printStackTrace())
                    break
                }
            }
        }

        /**
         * Ranges are inclusive, so 40 falls in the first band and 41 in the second, and anything
         * above 80 or below 0 uses the last. The back paint is the front colour at alpha 128, so
         * the rear wave shows through as a lighter layer.
         */
        private fun setWaveColorForLevel(level: Int) {
            when (level) {
                in 0..40 -> {
                    batteryPaintFront.color = Color.argb(255, 0x6D, 0xD0, 0x25)
                    batteryPaintBack.color = Color.argb(128, 0x6D, 0xD0, 0x25)
                }
                in 41..80 -> {
                    batteryPaintFront.color = Color.argb(255, 0xFF, 0x90, 0x00)
                    batteryPaintBack.color = Color.argb(128, 0xFF, 0x90, 0x00)
                }
                else -> {
                    batteryPaintFront.color = Color.argb(255, 0xF5, 0x4F, 0x39)
                    batteryPaintBack.color = Color.argb(128, 0xF5, 0x4F, 0x39)
                }
            }
        }

        /**
         * Skips drawing and logs when the drawable could not be turned into a bitmap.
         */
        private fun drawChargeIcon(x: Float, y: Float, canvas: Canvas) {
            val bitmap = chargeBitmap ?: run {
                logger.info(NativeStringDecoder.decodeString(byteArrayOf(), 214))
                null
            }
            if (bitmap != null) drawClippedBitmap(bitmap, x, y, canvas)
        }

        /**
         * The null check stops the later !! from throwing when the drawable resource could not be
         * converted.
         */
        private fun drawIcon(x: Float, y: Float, canvas: Canvas) {
            if (iconBitmap == null) {
                logger.info(NativeStringDecoder.decodeString(byteArrayOf(), 202))
                Exception()
                return
            }
            drawClippedBitmap(iconBitmap!!, x, y, canvas, 9)
        }

        /**
         * Adds half the text size to y so the centred text sits roughly at the bubble's vertical
         * middle rather than above it.
         */
        private fun drawLevelText(x: Float, y: Float, canvas: Canvas) {
            val text = String.format(decodeText(byteArrayOf(), 175), batteryLevel)
            canvas.save()
            canvas.drawText(text, x, textPaint.textSize / 2 + y, textPaint)
            canvas.restore()
        }

        /**
         * Writes the drawing position back into circle, so the last drawn place becomes the new
         * centre used by hit tests and later ticks; that is how a drag moves the bubble.
         */
        private fun drawBubble(canvas: Canvas, x: Float, y: Float) {
            if (visibleFlag) {
                circle.centerX = x
                circle.centerY = y
                canvas.save()
                canvas.drawCircle(circle.centerX, circle.centerY, circle.radius, fillPaint)
                drawWaves(canvas, x, y)
                canvas.restore()
            }
        }

        /**
         * Order matters: the charge icon is drawn unclipped first, then both wave paths are built,
         * the canvas is clipped to a circle inset by scaleDp(9), and the waves, icon and text are
         * drawn inside it.
         */
        private fun drawWaves(canvas: Canvas, x: Float, y: Float) {
            drawChargeIcon(x, y, canvas)
            drawWavePath(x, y, 0, wavePathBack, canvas)
            // Shifts the front wave left by 1.8 radii so its crests do not line up with the back
            // wave's, giving two visibly separate layers.
            drawWavePath(x, y, (circle.radius * 1.8).toInt(), wavePathFront, canvas)
            clipPath.reset()
            clipPath.addCircle(x, y, circle.radius - scaleDp(9f), Path.Direction.CW)
            canvas.clipPath(clipPath)
            canvas.drawPath(wavePathFront, batteryPaintFront)
            canvas.drawPath(wavePathBack, batteryPaintBack)
            drawIcon(x, y, canvas)
            drawLevelText(x, y, canvas)
            canvas.restore()
        }

        /**
         * Runs when openAnimation ends or is cancelled, moving the panel back to offset 0 and
         * sending the package broadcast.
         */
        private fun resetBattery() {
            batteryLevelPercent = 0
            applyTouchState(false)
            broadcastUpdate()
        }

        /**
         * Only one worker runs at a time; animationThread is cleared in stopAnimationThread so a
         * later start can create a new thread.
         */
        private fun startAnimationThread() {
            if (animationThread == null) {
                animationThread = Thread(drawRunnable)
                animationThread?.start()
            }
        }

        /**
         * lockCanvas returns null while the surface is not ready, and the frame is then skipped.
         */
        private fun drawFrame() {
            val canvas = surfaceHolder.lockCanvas() ?: return
            drawContent(canvas, circle.centerX, circle.centerY)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        /**
         * One tick: memory sample (every tenth tick), recolour for the current level, advance the
         * wave by scaleDp(5) pixels, redraw, and stop the worker if the bubble has been turned
         * off.
         */
        private fun handleMessage(message: Message): Boolean {
            // Skips the whole tick, including sampling, scrolling and drawing, whenever
            // openAnimation.oOo00OOO() returns true.
            if (openAnimation.oOo00OOO()) return true
            updateMemoryLevel()
            setWaveColorForLevel(batteryLevel)
            scrollWave(scaleDp(5f).toInt())
            drawFrame()
            if (!visibleFlag) {
                stopAnimationThread()
            }
            return true
        }

        /**
         * Text sizes use scaleDp so they scale with screen width, while stroke widths use
         * DisplayUtils.dpToPx.
         */
        private fun initPaints() {
            fillPaint.color = Color.WHITE
            fillPaint.style = Paint.Style.FILL
            fillPaint.strokeWidth = DisplayUtils.dpToPx(4f).toFloat()
            fillPaint.isAntiAlias = true
            textPaint.color = Color.BLACK
            textPaint.style = Paint.Style.FILL
            textPaint.strokeWidth = DisplayUtils.dpToPx(4f).toFloat()
            textPaint.textSize = scaleDp(36f)
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.isAntiAlias = true
            roundPaint.style = Paint.Style.FILL
            labelPaint.color = Color.BLACK
            labelPaint.style = Paint.Style.FILL
            labelPaint.strokeWidth = DisplayUtils.dpToPx(4f).toFloat()
            labelPaint.textSize = 60f
            labelPaint.textAlign = Paint.Align.CENTER
            labelPaint.isAntiAlias = true
        }

        private fun initWavePaints() {
            batteryPaintFront.style = Paint.Style.FILL_AND_STROKE
            batteryPaintFront.strokeWidth = DisplayUtils.dpToPx(1f).toFloat()
            batteryPaintFront.isAntiAlias = true
            batteryPaintBack.style = Paint.Style.FILL_AND_STROKE
            batteryPaintBack.strokeWidth = DisplayUtils.dpToPx(1f).toFloat()
            batteryPaintBack.isAntiAlias = true
            setWaveColorForLevel(batteryLevel)
        }

        /**
         * Places the bubble flush with the right edge at 80% of screen height; on a 1080-wide
         * screen the radius is 68 px and the centre is (1012, 0.8·height).
         */
        private fun initBubble(metrics: DisplayMetrics) {
            val radius = scaleDp(68f)
            circle = Circle(metrics.widthPixels - radius, metrics.heightPixels * 0.8f, radius)
        }

        /**
         * An oval 150 wide plus a rectangle from 75 to 291 makes a pill with a rounded left end
         * and a flat right end; its 291 width matches the slide distance set in deflate, so the
         * whole panel shows when the slide finishes.
         */
        private fun buildBubblePath() {
            bubblePath.addOval(0f, 0f, scaleDp(150f), scaleDp(150f), Path.Direction.CW)
            bubblePath.addRect(scaleDp(75f), 0f, scaleDp(291f), scaleDp(150f), Path.Direction.CW)
        }

        /**
         * Scales a size designed for a 1080 px-wide screen to the real width; at 1440 px, 68
         * becomes 1440·68/1080 ≈ 90.7.
         */
        private fun scaleDp(dp: Float): Float {
            return screenMetrics.widthPixels * dp / 1080
        }

        /**
         * When the bubble is on, the worker thread redraws continuously; otherwise a single frame
         * is drawn.
         */
        private fun startDrawing() {
            if (visibleFlag) {
                startAnimationThread()
            } else {
                drawFrame()
            }
        }

        /**
         * Text positions are fractions of screen height (64% and 70%), so they stay below the
         * circle drawn at 29.5% height.
         */
        private fun drawTitleText(canvas: Canvas, x: Float) {
            labelPaint.color = Color.BLACK
            labelPaint.textSize = scaleDp(60f)
            canvas.save()
            canvas.drawText(getString(R.string.pnl), x, screenMetrics.heightPixels * 0.64f, labelPaint)
            labelPaint.textSize = scaleDp(42f)
            canvas.drawText(getString(R.string.lun), x, screenMetrics.heightPixels * 0.7f, labelPaint)
            canvas.restore()
        }

        /**
         * Runs at every tick but samples memory only every tenth call, about once a second at the
         * 100 ms tick.
         */
        private fun updateMemoryLevel() {
            frameCounter++
            if (frameCounter < 10) return
            frameCounter = 0
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Available memory as a percentage of total; for 1.5 GB free of 6 GB this is 25, so
            // the wave animates to 100 − 25 = 75.
            val availableMemory = (memoryInfo.availMem / (1.0f * memoryInfo.totalMem)) * 100
            animateBatteryTo(100 - availableMemory.toInt())
        }

        /**
         * Snaps the bubble to the right edge and clamps its height to between 10% and 90% of the
         * screen; on a 2000 px screen, a release at y = 1900 lands at 1800.
         */
        private fun onTouchUp(event: MotionEvent) {
            if (!touching) return
            logger.debug(decodeText(byteArrayOf(), 73) + event.x + decodeText(byteArrayOf(), 95) + event.y)
            val x = screenMetrics.widthPixels.toFloat() - circle.radius
            val y = if (event.y > screenMetrics.heightPixels * 0.9) {
                screenMetrics.heightPixels * 0.9f
            } else if (event.y < screenMetrics.heightPixels * 0.1) {
                screenMetrics.heightPixels * 0.1f
            } else {
                event.y
            }
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                canvas.drawBitmap(getWallpaperBitmap(), 0f, 0f, fillPaint)
                drawBubble(canvas, x, y)
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
            touching = false
            touchHandled = false
        }

        private fun drawClippedBitmap(
            bitmap: Bitmap,
            x: Float,
            y: Float,
            canvas: Canvas,
            padding: Int = 0,
        ) {
            canvas.save()
            canvas.drawBitmap(
                bitmap,
                x - circle.radius + padding,
                y - circle.radius + padding,
                fillPaint,
            )
            clipPath.reset()
            clipPath.addCircle(
                x,
                y,
                circle.radius - padding,
                Path.Direction.CW,
            )
            canvas.clipPath(clipPath)
            canvas.restore()
        }

        /**
         * Caches the wallpaper bitmap on first use, so later frames reuse it instead of decoding
         * the system wallpaper again.
         */
        private fun getWallpaperBitmap(): Bitmap {
            wallpaperBitmap = if (wallpaperBitmap == null) loadWallpaperBitmap() else wallpaperBitmap
            return wallpaperBitmap as Bitmap
        }

        /**
         * Scales the current system wallpaper drawable to the real display size from
         * initDisplayMetrics, which must already have run.
         */
        @SuppressLint("MissingPermission")
        private fun loadWallpaperBitmap() = WallpaperManager
            .getInstance(this@ChargeWallpaperService)
            .drawable
            .toBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels)

        /**
         * Draws a large circle of radius scaleDp(376) in the colour resource, centred where
         * drawBatteryPage places it.
         */
        private fun drawBatteryCircle(canvas: Canvas, x: Float, y: Float) {
            val batteryLevelColorResId = AppContextHolder
                .getContext()
                .resources
                .getColor(R.color.jab)
            roundPaint.color = batteryLevelColorResId
            canvas.save()
            canvas.drawCircle(x, y, scaleDp(376f), roundPaint)
            canvas.restore()
        }

        /**
         * The rectangle runs from 390 px above the bottom to 30 px past it, so only the top two
         * corners appear rounded.
         */
        private fun drawBottomBar(canvas: Canvas) {
            roundPaint.color = Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 220))
            canvas.save()
            canvas.drawRoundRect(0f, (screenMetrics.heightPixels - 390f), screenMetrics.widthPixels.toFloat(), screenMetrics.heightPixels * 1.0f + 30, 30f, 30f, roundPaint)
            canvas.restore()
        }

        private fun drawAppName(canvas: Canvas, x: Float) {
            val charSequence = resources.getText(R.string.app_name)
            labelPaint.color = Color.WHITE
            labelPaint.textSize = 48f
            canvas.save()
            canvas.drawText(charSequence.toString(), x, (screenMetrics.heightPixels - 264f), labelPaint)
            canvas.restore()
        }

        /**
         * Converts the gradient to a new bitmap at full display size on every call.
         */
        private fun drawBackground(canvas: Canvas) {
            canvas.drawBitmap(background.toBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels), 0f, 0f, fillPaint)
        }

        /**
         * scaleDp(1080) equals the screen width, so with x at mid-screen the horizontal shift is
         * 0; vertically the overlay's top moves to y + scaleDp(375) − scaleDp(1095), that is 720
         * px above y on a 1080-wide screen.
         */
        private fun drawOverlay(canvas: Canvas, x: Float, y: Float) {
            val height = scaleDp(375f)
            previewAnimation.apply {
                setBounds(0, 0, scaleDp(1080f).toInt(), scaleDp(1920f).toInt())
                canvas.translate(
                    x - scaleDp(1080f) / 2,
                    y + height - scaleDp(1095f),
                )
                canvas.save()
                draw(canvas)
                canvas.restore()
            }
        }

        /**
         * Preview page, redrawn on each previewAnimation update: gradient background, circle at
         * (50%, 29.5%) of the screen, animation overlay, then title text.
         */
        private fun drawBatteryPage() {
            val surfaceHolder = surfaceHolder
            val centerX = screenMetrics.widthPixels * 0.5f
            val centerY = screenMetrics.heightPixels * 0.295f
            surfaceHolder.lockCanvas().also { canvas ->
                if (canvas != null) {
                    drawBackground(canvas = canvas)
                    drawBatteryCircle(canvas = canvas, x = centerX, y = centerY)
                    drawOverlay(canvas = canvas, x = centerX, y = centerY)
                    drawTitleText(canvas = canvas, x = centerX)
                    surfaceHolder.unlockCanvasAndPost(canvas)
                }
            }
        }

        /**
         * Handles any touch action other than down, move and up: it snaps the bubble to the right
         * edge at its current height and ends the touch.
         */
        private fun onTouchMove(event: MotionEvent?) {
            if (!touching) return

            logger.debug(
                "${decodeText(byteArrayOf(), 247)}${event?.action}",
            )

            val localCanvas = surfaceHolder.lockCanvas()
            if (localCanvas != null) {
                localCanvas.drawBitmap(getWallpaperBitmap(), 0f, 0f, fillPaint)
                val x = screenMetrics.widthPixels.toFloat() - circle.radius
                drawBubble(localCanvas, x, circle.centerY)
                surfaceHolder.unlockCanvasAndPost(localCanvas)
            }
            touching = false
            touchHandled = false
        }

        /**
         * Places the openAnimation drawable scaleDp(9) inside the sliding panel's left and top
         * edges, so it moves with batteryLevelPercent.
         */
        private fun drawCloseButton(canvas: Canvas, y: Float) {
            canvas.save()
            openAnimation.apply {
                setBounds(0, 0, scaleDp(132f).toInt(), scaleDp(132f).toInt())
                canvas.translate(
                    screenMetrics.widthPixels - batteryLevelPercent + scaleDp(9f),
                    y + scaleDp(9f),
                )
                draw(canvas)
                canvas.restore()
            }
        }

        /**
         * Repaints the wallpaper first to erase the previous frame, then draws the pill panel
         * shifted left by batteryLevelPercent from the right edge, with two lines of text at
         * scaleDp(217) inside it.
         */
        private fun drawClockText(canvas: Canvas, y: Float) {
            labelPaint.textSize = scaleDp(42f)
            canvas.save()
            canvas.drawBitmap(getWallpaperBitmap(), 0f, 0f, fillPaint)
            canvas.restore()
            canvas.save()
            canvas.translate(screenMetrics.widthPixels - batteryLevelPercent.toFloat(), y)
            canvas.drawPath(bubblePath, textPaint)
            labelPaint.color = Color.WHITE
            labelPaint.textSize = scaleDp(42f)
            canvas.drawText(
                NativeStringDecoder.decodeString(byteArrayOf(), 34),
                scaleDp(217f),
                scaleDp(75f),
                labelPaint,
            )
            canvas.drawText(
                decodeText(byteArrayOf(), 160),
                scaleDp(217f),
                scaleDp(116f),
                labelPaint,
            )
            canvas.restore()
        }

        /**
         * Used as openAnimation's per-frame listener, so the panel is drawn level with the top of
         * the bubble.
         */
        private fun drawWaveFrame() {
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                val y = circle.centerY - circle.radius
                drawClockText(canvas, y)
                drawCloseButton(canvas, y)
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
        }

        private fun stopDrawing() {
            stopAnimationThread()
            waveAnimator.cancel()
        }

        /**
         * Wraps after one full wavelength (4 radii), so the wave's phase repeats without a jump;
         * with radius 100 the limit is 400, and 398 + 5 becomes 3.
         */
        private fun scrollWave(wavePixels: Int = 2) {
            waveOffset += wavePixels
            val scrollLimit = circle.radius * 4
            if (waveOffset >= scrollLimit) {
                waveOffset = (waveOffset - scrollLimit).toInt()
            }
        }

        /**
         * Builds a closed wave shape across the bubble. The start lies two radii left of the
         * bubble, minus verticalOffset and the scroll offset. Each loop adds a trough and a crest,
         * each 2 radii wide with control points 0.4 radius off the line, advancing 4 radii. The
         * shape is then closed 2 radii below.
         */
        private fun drawWavePath(waveX: Float, waveY: Float, verticalOffset: Int, path: Path, canvas: Canvas) {
            val waveSpeed = circle.radius * 0.4f
            path.reset()
            var currentWaveX = waveX - circle.radius - circle.radius - verticalOffset - waveOffset
            // Waterline height: level 50 sits at the centre, 100 sits half a radius above it, and
            // 0 sits half a radius below it.
            val dy = waveY - (batteryLevel - 50) / 100f * circle.radius
            path.moveTo(currentWaveX, dy)
            // Keeps adding wavelengths until the path passes the bubble's right edge, so the
            // scrolled start never leaves a gap inside the circle.
            while (currentWaveX < waveX + circle.radius) {
                path.rQuadTo(circle.radius, waveSpeed, circle.radius * 2, 0f)
                path.rQuadTo(circle.radius, -waveSpeed, circle.radius * 2, 0f)
                currentWaveX += circle.radius * 4
            }
            path.rLineTo(0f, circle.radius * 2)
            // Moves back left by exactly the distance the loop covered, so close() returns to the
            // start and the fill has a flat bottom.
            path.rLineTo(-(currentWaveX - (waveX - circle.radius - circle.radius - verticalOffset - waveOffset)), 0f)
            path.close()
            canvas.save()
        }

        /**
         * Uses the same inclusive bands as setWaveColorForLevel; the result is null until the
         * matching loader in loadImageSources has delivered.
         */
        private fun getImageSourceForLevel(): oOO0OOoo_2? {
            return when (batteryLevel) {
                in 0..40 -> chargingImageSource
                in 41..80 -> currentImageSource
                else -> defaultImageSource
            }
        }

        /**
         * Repaints the full wallpaper under the bubble so the earlier bubble position is erased
         * before drawing at the new one.
         */
        private fun drawContent(canvas: Canvas?, x: Float, y: Float) {
            canvas?.let {
                canvas.drawBitmap(getWallpaperBitmap(), 0f, 0f, fillPaint)
                drawBubble(canvas, x, y)
            }
        }

        /**
         * Turns the bubble on and stores true in MMKV each time an engine is created.
         */
        private fun markFirstRun() {
            visibleFlag = true
            MMKV.mmkvWithID(decodeText(byteArrayOf(), 160)).O0(
                NativeStringDecoder.decodeString(byteArrayOf(), 252),
                true,
            )
        }

        /**
         * Each loader assigns its field only when its callback runs, so the three sources can
         * still be null when a tap arrives.
         */
        private fun loadImageSources() {
            o00OoO_2.o0Oo0ooo(context, NativeStringDecoder.decodeString(byteArrayOf(), 34))
                .o0Oo0ooo { imageSource ->
                    chargingImageSource = imageSource
                }
            o00OoO_2.o0Oo0ooo(context, NativeStringDecoder.decodeString(byteArrayOf(), 245))
                .o0Oo0ooo { imageSource ->
                    currentImageSource = imageSource
                }
            o00OoO_2.o0Oo0ooo(context, NativeStringDecoder.decodeString(byteArrayOf(), 125))
                .o0Oo0ooo { imageSource ->
                    defaultImageSource = imageSource
                }
        }

        /**
         * Cancelling first lets a new sample restart the animation from the current displayed
         * value rather than queueing behind the old run.
         */
        private fun animateBatteryTo(level: Int) {
            waveAnimator.cancel()

            waveAnimator.setIntValues(batteryLevel, level)
            waveAnimator.start()
        }

        /**
         * In preview mode taps only log; otherwise an analytics event is sent before the panel
         * animation starts.
         */
        private fun handleTap() {
            if (isPreview) {
                logger.error(decodeText(byteArrayOf(), 19))
                return
            }
            logger.error(NativeStringDecoder.decodeString(byteArrayOf(), 245))
            AnalyticsEvents.sendEventNoData28()
            applyTouchAction()
        }

        /**
         * Sets the preview animation to repeat forever, with drawBatteryPage as its per-frame
         * listener.
         */
        private fun startBatteryAnimation() {
            previewAnimation = oO000O0O_2().apply {
                oOO00Oo_4.o0Oo0ooo.clear()
                oOO00Oo_4.o0Oo0ooo.add(oOo00OOO)
            }
            previewAnimation.oOO00Oo_4.repeatCount = ValueAnimator.INFINITE
            previewAnimation.oOO00Oo_4.o0Oo0ooo.add(ValueAnimator.AnimatorUpdateListener { drawBatteryPage() })
        }

        /**
         * Writes to MMKV only when the value really changes, so repeated broadcasts with the same
         * value cost no storage write.
         */
        fun setChargingState(enabled: Boolean) {
            logger.error(NativeStringDecoder.decodeString(byteArrayOf(), 191) + enabled)
            if (visibleFlag != enabled) {
                visibleFlag = enabled
                MMKV.mmkvWithID(decodeText(byteArrayOf(), 155))
                    .O0(decodeText(byteArrayOf(), 174), visibleFlag)
            }
        }

        /**
         * Order matters: screenMetrics must be set before scaleDp is called, displayMetrics before
         * loadWallpaperBitmap, circle before the lazy bitmaps, and openAnimation and
         * previewAnimation before the first touch or visibility change.
         */
        override fun onCreate(holder: SurfaceHolder?) {
            screenMetrics = resources.displayMetrics
            initDisplayMetrics()
            markFirstRun()
            setTouchEventsEnabled(true)
            initBubble(screenMetrics)
            initPaints()
            initWavePaints()
            loadWallpaperBitmap()
            buildBubblePath()
            deflate()
            loadImageSources()
            startBatteryAnimation()
            gestureDetector = GestureDetectorCompat(context, gestureListener)
        }

        override fun onDestroy() {
            super.onDestroy()
        }

        /**
         * The preview surface only starts the lock animation; the real wallpaper draws one still
         * frame at once so the surface is not blank before the first tick.
         */
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            if (isPreview) {
                loadLockAnimation()
                return
            }
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                canvas.drawBitmap(getWallpaperBitmap(), 0f, 0f, fillPaint)
                drawBubble(canvas, circle.centerX, circle.centerY)
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
        }

        /**
         * The preview drives previewAnimation, calling O00O0O00() when hidden only if oOo00OOO()
         * returns true; the real wallpaper starts or stops the worker thread and the wave
         * animator.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            if (isPreview) {
                if (visible) {
                    previewAnimation.oO000O0O()
                } else if (previewAnimation.oOo00OOO()) {
                    previewAnimation.O00O0O00()
                }
                return
            }
            if (visible) {
                startDrawing()
            } else {
                stopDrawing()
            }
        }

        /**
         * Touches are ignored while the bubble is off, in preview, or while
         * openAnimation.oOo00OOO() returns true. The gesture detector sees each event before the
         * drag and release handlers.
         */
        override fun onTouchEvent(event: MotionEvent?) {
            if (!visibleFlag) return
            if (isPreview) return
            if (openAnimation.oOo00OOO()) return
            super.onTouchEvent(event)
            // The !! throws if the framework ever passes a null event.
            gestureDetector.onTouchEvent(event!!)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onTouchDown(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    onTouchDrag(event)
                }
                MotionEvent.ACTION_UP -> {
                    onTouchUp(event)
                    touchHandled = false
                }
                else -> {
                    onTouchMove(event)
                }
            }
        }

        /**
         * Starts the preview animation only after its image source has loaded, inside the loader
         * callback.
         */
        private fun loadLockAnimation() {
            o00OoO_2.o0Oo0ooo(context, decodeText(byteArrayOf(), 150))
                .o0Oo0ooo { imageSource ->
                    previewAnimation.o0OO0o0(imageSource)
                    previewAnimation.oooOoO00()
                }
        }

        /**
         * Sets openAnimation to repeat once, redrawing the panel on each frame. On start,
         * batteryAnimator slides the panel from 0 to scaleDp(291) over one second, and on end or
         * cancel resetBattery returns the offset to 0.
         */
        private fun deflate() {
            val startValue = 0
            val endValue = scaleDp(291f).toInt()
            openAnimation = oO000O0O_2().apply {
                oOO00Oo_4.o0Oo0ooo.clear()
                oOO00Oo_4.o0Oo0ooo.add(oOo00OOO)
            }
            openAnimation.oOO00Oo_4.repeatCount = 1
            openAnimation.oOO00Oo_4.o0Oo0ooo.add(ValueAnimator.AnimatorUpdateListener { drawWaveFrame() })
            val animatorListener =
                object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        resetBattery()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        resetBattery()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        batteryAnimator.setIntValues(startValue, endValue)
                        batteryAnimator.start()
                        applyTouchState(true)
                    }
                }

            openAnimation.oOO00Oo_4.oO00oOo0.add(animatorListener)
        }

        /**
         * With no image source for the current level, the broadcast is sent at once instead of
         * playing the animation.
         */
        private fun applyTouchAction() {
            val imageSource = this.getImageSourceForLevel()
            if (imageSource == null) {
                logger.warn(decodeText(byteArrayOf(), 156))
                broadcastUpdate()
                return
            }

            openAnimation.o0OO0o0(imageSource)
            openAnimation.oooOoO00()
        }

        private fun applyTouchState(touching: Boolean) {
        }

        /**
         * setPackage limits delivery to receivers in this app's own package; the action is the
         * package name plus a suffix, with an int extra of 7.
         */
        private fun broadcastUpdate() {
            Intent().apply {
                setPackage(packageName)
                action = "$packageName${NativeStringDecoder.decodeString(byteArrayOf(), 160)}"
                putExtra(
                    NativeStringDecoder.decodeString(byteArrayOf(), 227),
                    7,
                )
            }.also { sendBroadcast(it) }
        }

        /**
         * Reads the real display size, including system bars, so the wallpaper bitmap covers the
         * whole screen, whereas resources.displayMetrics can exclude them.
         */
        fun initDisplayMetrics() {
            displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService("window") as WindowManager
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        }

        /**
         * A touch counts as a drag only if it starts inside the bubble; later move events check
         * this flag.
         */
        private fun onTouchDown(event: MotionEvent) {
            touching = circle.containsPoint(event.x, event.y)
            logger.debug(
                NativeStringDecoder.decodeString(byteArrayOf(), 42) +
                        touching +
                        decodeText(byteArrayOf(), 80) +
                        event.x +
                        NativeStringDecoder.decodeString(byteArrayOf(), 128) +
                        event.y
            )
        }

        /**
         * Redraws the bubble centred under the finger on each move, and drawBubble records that
         * position as the new centre.
         */
        private fun onTouchDrag(event: MotionEvent) {
            logger.debug(
                "${decodeText(byteArrayOf(), 55)}$touching" +
                        "${NativeStringDecoder.decodeString(byteArrayOf(), 205)}${event.x}" +
                        "${NativeStringDecoder.decodeString(byteArrayOf(), 113)}${event.y}",
            )

            if (!touching) {
                return
            }
            val canvas = surfaceHolder.lockCanvas() ?: return
            drawContent(canvas, event.x, event.y)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }

        /**
         * Interrupting the worker wakes its sleep with an exception, which ends its loop; the
         * field is cleared only when the thread was still alive.
         */
        private fun stopAnimationThread() {
            animationThread?.let {
                if (it.isAlive) {
                    handler.removeCallbacks(drawRunnable)
                    it.interrupt()
                    animationThread = null
                }
            }
        }
    }

    /**
     * Centre coordinates are mutable so drawing can move the bubble; the radius stays fixed from
     * initBubble.
     */
    data class Circle(var centerX: Float, var centerY: Float, val radius: Float) {
        /**
         * Compares squared distance with squared radius, so points on the edge count; with centre
         * (100,100) and radius 10, the point (106,108) gives 36 + 64 = 100 ≤ 100, which is true.
         */
        fun containsPoint(x: Float, y: Float): Boolean {
            return ((x - centerX).toDouble().pow(2.0).toFloat()) + ((y - centerY).toDouble().pow(2.0).toFloat()) <= radius.toDouble().pow(2.0).toFloat()
        }
    }
}
