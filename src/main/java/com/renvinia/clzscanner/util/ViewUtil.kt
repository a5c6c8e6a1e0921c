package com.renvinia.clzscanner.util

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * A view's padding as it was before any window insets were applied.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

fun View.doOnApplyWindowInsetsPadding(f: (View, WindowInsetsCompat, InitialPadding) -> Unit) =
    WindowInsetsUtil.doOnApplyWindowInsetsPadding(this, f)
