package com.zalvifen.fileviewer.reader.manipulation

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.documents.DocScanner
import com.zalvifen.fileviewer.reader.feature.custom.LayoutRequestPermissionController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalvifen.fileviewer.reader.StartTestWait
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** h1 (session 3): the home as a later run reaches it (splash -> home), and its dialogs. */
object H1Home {
    val prefs: SharedPreferences
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    /** A later run: the launcher's splash starts the home; the home is built from that intent. */
    fun controller(): ActivityController<MainDocumentActivity> {
        StartTestWait.device()
        prefs.edit().putInt("select_rule", 1).commit()
        val splash = Robolectric.buildActivity(SplashMainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val toHome = StartTestWait.started(splash, MainDocumentActivity::class.java)
        val home = Robolectric.buildActivity(MainDocumentActivity::class.java, toHome).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the 600 ms safe-click guard
        return home
    }

    fun home(): MainDocumentActivity = controller().get()

    /** The scanner's state as a fresh process has it (its statics outlive a test in the shared sandbox). */
    fun freshScanner() {
        StartTestWait.freshLiveData(DocScanner.scanStatus)
        DocScanner.files.clear()
        @Suppress("UNCHECKED_CAST")
        (DocScanner.scanStatus as MutableLiveData<Any?>).value = 0
        LayoutRequestPermissionController.permissionGranted = false
        app.concurrent.FragmentDialogs.isNetworkAvailable = false // no native ad rows in the lists
    }

    /** Back on the home from another screen. */
    fun returnTo(home: ActivityController<MainDocumentActivity>) {
        home.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Storage access as the device's all-files app op gives it ([allowed] false: refused). */
    fun allFiles(allowed: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val uid = app.applicationInfo.uid
        shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid,
            app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    /** The drawer row of [item] (one of settingProvider's rows), clicked. */
    fun drawer(home: MainDocumentActivity, item: Any) {
        home.binding.root.openDrawer(androidx.core.view.GravityCompat.START)
        StartTestWait.row(home.binding.navigationRv, home.settingProvider.items.indexOf(item)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown fragment of class [T] (waits for it). */
    inline fun <reified T : Fragment> shown(a: FragmentActivity, crossinline fm: () -> List<Fragment> = { a.supportFragmentManager.fragments }): T {
        StartTestWait.until(T::class.java.simpleName) { fm().any { it is T && it.isResumed } }
        return fm().filterIsInstance<T>().first()
    }

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A press as a user makes it: the control is on screen with a size, and a text control says what it does. */
    fun press(view: View) {
        val name = view.resources.getResourceEntryName(view.id)
        assertTrue("$name is not on screen", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$name says nothing", view !is TextView || view.text.isNotBlank())
        click(view)
    }

    /** The device's Back key, pressed and released on [a]. */
    fun back(a: Activity) {
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
