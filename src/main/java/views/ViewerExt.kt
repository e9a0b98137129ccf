package views

import android.view.View

/** Kotlin forms of ViewUtils' visibility, click and tint helpers that the document viewer uses. */
fun View.hide() = ViewUtils.hide(this)

fun View.show() = ViewUtils.show(this)

fun View.bindAction(action: (View) -> Any?) = ViewUtils.setOnClick(this, action)

fun View.tintColor(colorRes: Int) = ViewUtils.setTint(this, colorRes)
