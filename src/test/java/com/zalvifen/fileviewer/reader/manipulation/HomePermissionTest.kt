/*
 * Tests the home's storage and notification permission flow. The first two tests reset
 * DocScanner's statics, refuse all-files access and build the home through H1Home, so
 * PermissionDialogFragment shows. Closing or accepting that dialog and tapping the all-files panel
 * opens the system access page. Granting access and cycling the activity with returnTo must then
 * hide the panel and list files. The third test clears Dexter's singleton, grants storage access
 * and follows the notification request through DexterActivity. It then checks that a later storage
 * check asks for nothing more.
 */
package com.zalvifen.fileviewer.reader.manipulation

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import app.documents.DocScanner
import app.permission.PermissionDialogFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterActivity
import com.zalvifen.fileviewer.reader.StartTestWait
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import t2support.Docs
import java.io.File

/** The home's storage permission panel and its notification permission request. */
@RunWith(RobolectricTestRunner::class)
class HomePermissionTest {
    @Test
    fun withoutStorageAccessThePanelLeadsToTheAccessPageAndGoesOnceGranted() {
        H1Home.freshScanner()
        H1Home.allFiles(false)
        val controller = H1Home.controller()
        val home = controller.get()
        // A PDF is placed on storage for the home to find once access is granted.
        Docs.pdf(File(Docs.dir("H1Perm"), "found.pdf"))
        // With the dialog closed, the home shows its permission panel in place of the refresh
        // layout.
        H1Home.click(H1Home.shown<PermissionDialogFragment>(home).binding.btnClose)
        assertEquals(View.VISIBLE, home.binding.viewPermission.visibility)
        assertEquals(View.GONE, home.binding.layoutRefresh.visibility)
        assertEquals(View.VISIBLE, home.binding.layoutPermissionAllFiles.layout.visibility) // the controller's part, on resume

        H1Home.click(home.binding.layoutPermissionAllFiles.container)
        val page = shadowOf(home).nextStartedActivity
        // The panel opens the system all-files page for this app, with a "package:" data URI.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.action)
        assertEquals("package:${home.packageName}", page.dataString)

        H1Home.allFiles(true) // granted on the system page; back to the home
        H1Home.returnTo(controller)
        // This is polled because the panel is hidden by work that follows the resume.
        StartTestWait.until("the panel to go") { home.binding.viewPermission.visibility == View.GONE }
        assertEquals(View.VISIBLE, home.binding.layoutRefresh.visibility)
        assertEquals(View.GONE, home.binding.layoutPermissionAllFiles.layout.visibility)
    }

    // Rule: Allow in the dialog, then access given on the system page: back on the home, its files are listed.
    @Test
    fun allowedInTheDialogAndGivenOnTheSystemPageTheHomeListsTheFiles() {
        H1Home.freshScanner()
        H1Home.allFiles(false)
        val controller = H1Home.controller()
        val home = controller.get()
        val pdf = Docs.pdf(File(Docs.dir("H1Allow"), "allowed.pdf"))
        H1Home.click(H1Home.shown<PermissionDialogFragment>(home).binding.btnOk)
        H1Home.click(home.binding.layoutPermissionAllFiles.container)
        H1Home.allFiles(true)
        H1Home.returnTo(controller)
        StartTestWait.until("the home's list") { home.binding.layoutRefresh.visibility == View.VISIBLE }
        // The home's scan after access was granted put the PDF into DocScanner.files.
        assertTrue(DocScanner.files.any { it.file == pdf.path })
    }

    @Test
    fun withStorageAccessTheHomeAsksForNotificationsOnce() {
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // no request left from other tests
        H1Home.allFiles(true)
        val home = H1Home.home()
        val app = RuntimeEnvironment.getApplication()
        var toDexter: android.content.Intent? = null // Dexter starts its activity from the application
        StartTestWait.until("Dexter's request") {
            // nextStartedActivity removes each intent it returns, so any non-Dexter intents are
            // thrown away while polling.
            toDexter = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == DexterActivity::class.java.name }
            toDexter != null
        }
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, toDexter).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        // Only POST_NOTIFICATIONS is requested.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)

        // The permission is granted on the shadow application and then the result is delivered to
        // DexterActivity, as the system would deliver it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        StartTestWait.until("the answer to reach the home") { home.notificationPermissionAsked }
        // Empties the application's started-intent queue, so the null check below sees only
        // intents from the refresh.
        while (shadowOf(app).nextStartedActivity != null) Unit // the system's permission page, seen
        home.checkStoragePermission() // a later refresh asks no more
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Null after the refresh shows that no second notification request was started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
