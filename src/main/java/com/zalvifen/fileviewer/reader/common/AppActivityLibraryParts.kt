// library parts of AppActivity that can't compile here: the inline expansion of androidx.core's WindowInsetsControllerCompat (its per-API Impl30/Impl26/Impl20 classes and SoftwareKeyboardControllerCompat are not public); left out of the build
package com.zalvifen.fileviewer.reader.common

import android.os.Build
import android.view.View
import compat.AppContextHolder
import insets.InsetsControllerApi20
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import statusbar.StatusBarUtils
import watcher.ViewInsets

fun edgeToEdgeInsets(window: android.view.Window, rootView: View) {
    StatusBarUtils.setLightStatusBars(window, false)

    val insetWatcher = ViewInsets(rootView)

    // The insets controller is chosen by API level: 30 and up, 26 to 29, or below 26.
    val controller: AppContextHolder = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
            InsetsControllerApi30(window, insetWatcher)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
            InsetsControllerApi26(window, insetWatcher)
        else ->
            InsetsControllerApi20(window, insetWatcher)
    }

    controller.setupInsets()
    controller.applyAppearance()
}
