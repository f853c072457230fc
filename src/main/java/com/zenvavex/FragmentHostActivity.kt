/*
 * Hosts one list fragment built from a string passed in at launch. The companion's start method
 * puts the string into an Intent extra and launches the activity. initView reads a string extra,
 * using an empty string if it is missing, logs it, and shows or replaces a FeedListFragment in the
 * window's content view. onNewIntent swaps in the newer Intent and reruns initView, so the
 * fragment is rebuilt from the latest extra.
 */
package com.zenvavex

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.text.builder.TextHelper
import app.ui.base.Transaction2 as BaseBindingActivity
import app.util3.FragmentUtils
import app.log.format.JsonLogger
import app.charge.ui.list.FeedListFragment
import com.x.q.NativeStringDecoder

class FragmentHostActivity : BaseBindingActivity() {



    companion object Launcher {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 241)

        /**
         * Builds an explicit Intent for this activity, adds value as a string extra and starts it
         * from the given context.
         */
        fun start(context: Context, value:  String) {

            val starter = Intent(context, FragmentHostActivity::class.java)
            // if start Activity in Application Context need set the flag NEW_TASK
            if(context is Application) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 184), value)
            context.startActivity(starter)

        }

    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra gives an empty string, so the fragment never receives null
        // data.
        val data = intent?.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 101)) ?: ""
        JsonLogger.info(NativeStringDecoder.decodeString(byteArrayOf(), 250),
            TextHelper.buildDecoded(byteArrayOf(), 23, StringBuilder(), data))

        // Uses the window's root content view, android.R.id.content, as the fragment container.
        FragmentUtils.showOrReplaceFragment(supportFragmentManager,
            FeedListFragment.newInstance(NativeStringDecoder.decodeString(byteArrayOf(), 140), data),
            android.R.id.content)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // keep the new extras so the fragment is rebuilt with the new data
        intent?.let { setIntent(it) }

        // Passes null because this is a rebuild for fresh data, not a restore of saved state.
        initView(null)

    }

    override fun initListener() {

    }

    override fun initObserver() {

    }
}
