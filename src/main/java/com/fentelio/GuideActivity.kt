/*
 * Shows a dialog-style screen on a rounded white window background that asks for document-tree
 * access, colors one phrase of its prompt text, and reports the outcome through AppActionHandler.
 * onCreate records the launch source and wires the views. The confirm button calls
 * DocumentTreeAccess.requestTreeAccess and then opens AgreementActivity, while both close controls
 * go through dismiss. On a result through onActivityResult, and on dismiss, the outcome goes to
 * DocumentTreeAccess.handleActivityResult, an event is tracked, and the activity finishes.
 */
package com.fentelio

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.action.AppActionHandler
import app.core.viewmodel.BaseStatefulActivity
import app.ui.drawable.RoundedRectDrawable
import app.util3.DocumentTreeAccess
import app.util.crypto.decodeText
import com.quararo.agreement.AgreementActivity
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import ui.util.DimensionUtils

open class GuideActivity : BaseStatefulActivity() {

    override fun onContentReady() {
    }

    override fun clearViewCache() {
    }

    /**
     * Built on first access and then reused, so the base getBackgroundDrawable always returns the
     * same white drawable, with 12dp corners converted to pixels for this screen's density.
     */
    private val backgroundDrawable: Lazy<RoundedRectDrawable> = lazy {
        RoundedRectDrawable(this, Color.WHITE).apply {
            cornerRadius = DimensionUtils.dpToPx(this@GuideActivity, 12)
        }
    }

    /**
     * Set once in onCreate from the launching intent and stays empty until then.
     */
    private var source: String = ""

    /**
     * Open so a subclass can supply a different window background; onCreate applies whatever this
     * returns before inflating the layout.
     */
    open fun getBackgroundDrawable(): Drawable {
        return backgroundDrawable.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK and CANCELED are reported to DocumentTreeAccess and tracked; any other result
        // code skips both, but the activity still finishes below.
        when (resultCode) {
            RESULT_OK -> {
                DocumentTreeAccess.handleActivityResult(this, data, true)
                AppActionHandler.trackEvent(decodeText(byteArrayOf(), 119))
            }

            RESULT_CANCELED -> {
                DocumentTreeAccess.handleActivityResult(this, data, false)
                AppActionHandler.trackEvent(decodeText(byteArrayOf(), 13))
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getBackgroundDrawable())
        setContentView(R.layout.koe)
        // The launching intent must carry this extra, because a missing value throws here before
        // any view is wired.
        source = intent.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 85))!!
        AppActionHandler.trackSource(source)
        findViewById<TextView>(R.id.rk6).setOnClickListener {
            DocumentTreeAccess.requestTreeAccess(this)
            startActivity(Intent(this, AgreementActivity::class.java))
        }
        val fullText = application.resources.getString(R.string.fby)
        val highlight = application.resources.getString(R.string.bh4)
        // Case-sensitive search from index 0; if the phrase is absent, start is -1 and the text is
        // shown uncolored.
        val start = fullText.indexOf(highlight, 0, false)
        val colored = SpannableString(fullText).apply {
            if (start != -1) {
                // With a 4-character phrase found at index 6, characters 6 through 9 are colored;
                // the exclusive flags keep text later inserted at either edge uncolored.
                setSpan(
                    ForegroundColorSpan(Color.parseColor(decodeText(byteArrayOf(), 18))),
                    start,
                    start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        findViewById<TextView>(R.id.thu).text = colored

        findViewById<RelativeLayout>(R.id.a4x).setOnClickListener {
            dismiss()
        }

        //点击关闭弹窗
        findViewById<ImageView>(R.id.eyu).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Closing counts as a refusal and makes the same handleActivityResult call as the canceled
     * branch, with a null intent and false; the tracking and report still run after finish because
     * finish only schedules the teardown.
     */
    fun dismiss() {
        finish()
        val refused = decodeText(byteArrayOf(), 1)
        AppActionHandler.trackEvent(refused)
        DocumentTreeAccess.handleActivityResult(this, null, false)
    }

}
