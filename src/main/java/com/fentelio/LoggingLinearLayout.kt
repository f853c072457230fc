/*
 * A LinearLayout that consumes the down, move, up, cancel and outside touch actions reaching its
 * own onTouchEvent and writes an error-level log line for each, with the move line including the
 * touch coordinates. Any other action falls through to standard LinearLayout handling. The four
 * constructors forward to the matching LinearLayout constructors, so the view can be inflated from
 * XML or built in code.
 */
package com.fentelio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class LoggingLinearLayout : LinearLayout {
    fun onReady() {
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Passes the request straight through, so children can still stop this layout and its
     * ancestors from intercepting their gestures.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 当子视图没有处理事件时，这里会被调用
                LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 0xd8), decodeText(byteArrayOf(), 0x38))
                // Returning true on DOWN claims the gesture, which is what makes the later MOVE
                // and UP events of that gesture arrive here.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // event cannot be null here, since a null event has a null action and goes to the
                // else branch; the message appends x, then y.
                LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 0xff), NativeStringDecoder.decodeString(byteArrayOf(), 0x55)+event!!.x + decodeText(byteArrayOf(), 0xa3) + event.y)
                return true
            }

            MotionEvent.ACTION_UP -> {
                LogFacade.errorFormatted(decodeText(byteArrayOf(), 0xd0), NativeStringDecoder.decodeString(byteArrayOf(), 0xdc))
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 0xcf), NativeStringDecoder.decodeString(byteArrayOf(), 0xf3))
                return true
            }

            MotionEvent.ACTION_OUTSIDE -> {
                LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 0x86), NativeStringDecoder.decodeString(byteArrayOf(), 0xd0))
                return true
            }

            else -> {
                // Any other action, including a null event and pointer-down events for extra
                // fingers, gets LinearLayout's default result.
                return super.onTouchEvent(event)
            }
        }
    }
}
