package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the binding activities: sets the window up, makes the content (the binding), then lets the
 * subclass set up its views, listeners and observers and load its data, in that order.
 */
abstract class Transaction2 : AppCompatActivity() {

    open fun initWindow() {}

    open fun initBinding() {}

    open fun initView() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun initObserver() {}

    open fun observeData() {}

    open fun initData() {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow()
        super.onCreate(savedInstanceState)
        initBinding()
        initView()
        initView(savedInstanceState)
        initListener()
        initListeners()
        initObserver()
        observeData()
        initData()
        initData(savedInstanceState)
    }
}
