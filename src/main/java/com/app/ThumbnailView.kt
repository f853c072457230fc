package com.app

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

// The toolbar's thumbnail image (layout d7h), as its binding names it; the impl names it IndicatorView.
class ThumbnailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
