package com.pelvalix.activity

import android.os.Bundle
import app.res.about.StatusBarHelper
import com.jalrato.ContainerActivity

/**
 * Container activity that switches its window to a full-screen layout.
 */
class WindowBaseActivity : ContainerActivity() {
    override fun onPrepare(savedInstanceState: Bundle?) {
        StatusBarHelper.setFullScreenLayout(window)
    }
}
