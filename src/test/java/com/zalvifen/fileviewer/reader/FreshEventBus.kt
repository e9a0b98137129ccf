package com.zalvifen.fileviewer.reader

import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each Robolectric test starts with the app-wide event bus as a fresh process has it: no screens of earlier tests
 * registered, and no main-thread poster left waiting for a message that Robolectric dropped with its main looper
 * (EventBus would then never hand a background post to a screen again). EventBus.getDefault() makes the new one.
 */
class FreshEventBus : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
