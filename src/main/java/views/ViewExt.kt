package views

import android.view.View

/** Kotlin forms of ViewUtils' visibility and safe-click helpers. */
fun View.gone() = ViewUtils.gone(this)

fun View.visible() = ViewUtils.visible(this)

fun View.setSafeOnClickListener(action: (View) -> Unit) = ViewUtils.setSafeClick(this, action)
