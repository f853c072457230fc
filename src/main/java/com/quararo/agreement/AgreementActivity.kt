/*
 * Shows an agreement screen. A text view displays one string resource styled by SpanStyler using a
 * second string resource, a size of 22 and a color parsed from a decoded string. Tapping one
 * layout closes the screen.
 */
package com.quararo.agreement

import android.graphics.Color
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import app.cache.SpanStyler
import app.core.viewmodel.BaseStatefulActivity
import app.util.crypto.text.codec.TextDecoder
import com.huandg.charge.R

open class AgreementActivity:  BaseStatefulActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState);
    window?.setBackgroundDrawable(getDrawable(R.drawable.u2r));
    setContentView(R.layout.ajd);
    findViewById<RelativeLayout>(R.id.a4x).setOnClickListener { closeOnClick(this) }
    val textView : TextView = findViewById(R.id.jrp);

    val fullText = getString(R.string.w3k);
    val keyword = getString(R.string.kje);
    val sizeSp = 22;

    // Color.parseColor throws IllegalArgumentException if the decoded text is not a recognized
    // color string, so onCreate would fail before the text is set.
    val spannable = SpanStyler.styleFirstMatch(
        fullText,
        keyword,
        sizeSp,
        Color.parseColor(TextDecoder.decodeText(byteArrayOf(), 247)),
        true
    );
    textView.text = spannable;
}

override fun onContentReady() {
}

override fun onInitialize() {
}

private fun closeOnClick(activity: AgreementActivity) {
    activity.finish();
}
}
