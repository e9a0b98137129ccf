/*
 * Runs one of many unrelated jobs, chosen by the integer code, against the target object cast to
 * whatever type that code expects; a target of the wrong type for its code fails with a
 * ClassCastException. Both fields are fixed at construction, so the same instance can post itself
 * again and repeat its job, which the list scrollers, the splash timer and the storage-permission
 * check all do. The proxy branch blocks its thread for the server's whole life, and the
 * reference-cleaner branch blocks until its thread is interrupted, so both need a dedicated
 * thread. Code 15 leads into the two database helpers at the bottom, which run in order under the
 * database read lock.
 */
package app.compat

import actionbar.ToolbarMenuHost
import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.view.menu.a_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.v1_2
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import appstate.AppInstance
import billing.BillingRequest
import billing.BillingResults
import cache.ReferenceCleaner
import cache.TrackedReference
import callbacks.CallbackRelay
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity
import com.bytedance.sdk.component.qsH.DSW
import com.bytedance.sdk.component.qsH.vc_2
import com.documentreader.documentviewer.office.R
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import databinding.SplashBinding
import drawables.StateDrawable
import drawer.DrawerDragCallback
import drawer.DrawerParams
import dropdown.DropDownAutoScroller
import intents.DocumentIntents
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.InetAddress
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import layouts.StatefulLayout
import proxy.LocalProxySelector
import proxy.LocalProxyServer
import proxy.PingCall
import proxy.ProxyHandler
import proxy.ProxyLog
import proxy.ProxyRunnable
import results.ResultChecks
import roomdb.TableChangeTracker
import scrolling.ListAutoScrollHelper
import sqlite.RawQuery
import streams.StreamUtils
import views.AutoHideView

/**
 * Pairs a target object with a code that selects what run does with it; the same pair is reused on
 * every repost.
 */
class FileActionAdapter(
    @JvmField val target: Any?,
    @JvmField val code: Int
) : Runnable {
    override fun run() {
        // Codes with no branch of their own, such as 3 and 14, fall through to the final else and
        // are treated as an auto-hiding view.
        when(code) {
            0 -> (target as DeferredTask).perform()
            1 -> {
                ResultChecks.throwOnFailure(target)
                throw NullPointerException()
            }
            2 -> {
                target as PendingCallback
                throw NullPointerException()
            }
            // One frame of list auto-scrolling: it stops when the flag is cleared, the scroller
            // has finished, or shouldAnimate says no; otherwise it scrolls and posts itself for
            // the next animation frame.
            4 -> {
                val helper = (target as ListAutoScrollHelper)
                if(!helper.animating){
                    return
                }
                // The scroller is started lazily on the first frame after a reset, not when the
                // flag is set.
                if(helper.needsReset) {
                    helper.needsReset =false
                    helper.scroller.start()
                }
                val scroller = helper.scroller
                if(scroller.isFinished() || !helper.shouldAnimate()){
                    helper.animating = false
                    return
                }
                // A one-off cancel event (action 3, ACTION_CANCEL) goes to the target view so it
                // drops the touch sequence already in progress before the list starts moving.
                if(helper.needsCancel) {
                    helper.needsCancel = false
                    val uptimeMillis: Long = SystemClock.uptimeMillis()
                    val obtain: MotionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                    helper.targetView.onTouchEvent(obtain)
                    obtain.recycle()
                }
                scroller.computeScrollDelta()
                // The scroller's variant picks the delta: 0 uses deltaY, and any other value uses
                // alternateDeltaY.
                val delta =when(scroller.variant){
                    0 -> scroller.deltaY
                    else -> scroller.alternateDeltaY
                }
                helper.listView.scrollListBy(delta)
                helper.targetView.postOnAnimation(this)
            }
            5 -> {
                val drawable = (target as StateDrawable)
                drawable.applyState(true)
                drawable.invalidateSelf()

            }
            6 -> {
                try {
                    val activity = target as ComponentActivity
                    ComponentActivity.`access$001`(activity)
                } catch (e: IllegalStateException){
                    if(TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        return
                    }
                    throw e
                }
            }
            7 -> {
                val host = (target as ToolbarMenuHost)
                val callback = host.windowCallback
                val menu: Menu = host.obtainMenu()
                val builder = menu as? a_2
                builder?.B()
                // The call in finally pairs with the one made before try, so it still runs if a
                // panel callback throws.
                try {
                    menu.clear()
                    // If the create or the prepare callback returns false, the menu is cleared
                    // again and left empty.
                    if(!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu))
                        menu.clear()
                } finally {
                    builder?.A()
                }
            }
            // Code 10 repeats the frame logic of code 4 for a drop-down auto-scroller.
            8 -> {
                val widget = (target as v1_2)
                widget.l = null
                widget.drawableStateChanged()
            }
            9 -> {
                val menuView = (target as Toolbar).a
                menuView?.t?.l()
            }
            10 -> {
                val helper = (target as DropDownAutoScroller)
                if(!helper.animating) {
                    return
                }
                if(helper.needsReset) {
                    helper.needsReset = false
                    helper.scroller.start()
                }
                val scroller = helper.scroller
                if(scroller.isFinished() || !helper.shouldAnimate()) {
                    helper.animating = false
                    return
                }
                if(helper.needsCancel) {
                    helper.needsCancel = false
                    val uptimeMillis: Long = SystemClock.uptimeMillis()
                    val obtain: MotionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                    helper.targetView.onTouchEvent(obtain)
                    obtain.recycle()
                }
                scroller.computeScrollDelta()
                val delta = when(scroller.variant){
                    0 -> scroller.deltaY
                    else -> scroller.alternateDeltaY
                }
                helper.listView.scrollListBy(delta)
                helper.targetView.postOnAnimation(this)
            }
            11 -> {
                (target as StatefulLayout).setState(0)
            }
            // Peeks a closed drawer from its edge. With gravity 3 (the left edge) and edgeSize 20,
            // a 300-pixel-wide drawer gets finalLeft = -300 + 20 = -280; on the right edge of a
            // 1080-pixel layout, finalLeft = 1080 - 20 = 1060.
            12 -> {
                val callback = (target as DrawerDragCallback)
                val edgeSize = callback.dragHelper.edgeSize
                val leftEdge = callback.gravity == 3
                val drawerLayout = callback.drawerLayout
                val view: View?
                val finalLeft: Int
                // Peek the drawer so that only the edge part shows
                if (leftEdge) {
                    view = drawerLayout.d(3)
                    finalLeft = (if (view != null) -view.width else 0) + edgeSize
                } else {
                    view = drawerLayout.d(5)
                    finalLeft = drawerLayout.width - edgeSize
                }
                // Slides only while the drawer sits further out than the peek position (left <
                // -280 on the left, left > 1060 on the right in the example) and g(view) returns
                // 0; otherwise nothing changes.
                if (view == null || !(leftEdge && view.left < finalLeft || !leftEdge && view.left > finalLeft) || drawerLayout.g(view) != 0) {
                    return
                }
                val layoutParams = view.layoutParams as DrawerParams
                callback.dragHelper.smoothSlideViewTo(view, finalLeft, view.top)
                layoutParams.isPeeking = true
                drawerLayout.invalidate()
                // Before the touch handling below, the drawer on the opposite edge is passed to b.
                val otherGravity = if (callback.gravity != 3) 3 else 5
                val layout = callback.drawerLayout
                val otherDrawer: View? = layout.d(otherGravity)
                if (otherDrawer != null) {
                    layout.b(otherDrawer)
                }
                // The flag r is set after the cancel events go out, so the children get them at
                // most once until something clears it.
                if (drawerLayout.r) {
                    return
                }
                val uptimeMillis: Long = SystemClock.uptimeMillis()
                val obtain: MotionEvent =
                    MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                val childCount: Int = drawerLayout.childCount
                for (i in 0..<childCount) {
                    drawerLayout.getChildAt(i).dispatchTouchEvent(obtain)
                }
                obtain.recycle()
                drawerLayout.r = true
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as LiveData<Any?>
                // The read of the stored value and its reset happen inside one synchronized block
                // on the same object, so no other write under that lock can land between them.
                val pending = synchronized(liveData.a) {
                    val value = liveData.f
                    liveData.f = LiveData.k
                    value
                }
                liveData.g(pending)
            }
            15 -> notifyObservers()
            16 -> {
                val pager = (target as ViewPager)
                pager.setScrollState(0)
                pager.populate()
            }
            17 -> {
                val adapter = (target as androidx.viewpager2.adapter.f)
                adapter.g = false
                adapter.c()
            }
            // Polls every 2000 ms until all-files access is granted and then opens the viewer for
            // the intent's data; below API 30 nothing happens.
            18 -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        val activity = target as MainDocumentActivity
                        activity.startActivity(
                            DocumentIntents.viewerIntent(
                                activity,
                                activity.intent.data,
                                activity.openMode
                            )
                        )
                    } else
                    (target as MainDocumentActivity).storageHandler?.postDelayed(this, 2000L)
                }
            }
            // Splash timer that ticks every 100 ms. It navigates at 3000 when no ad is loading, as
            // soon as the network is down once 1000 is reached (when checkConnection is set), at
            // 3000 or more once an interstitial is loaded, and otherwise after passing 5000.
            // Starting from 0, the tick at 5000 still adds 100, and navigation happens on the next
            // tick at 5100.
            19 -> {
                val activity = (target as SplashMainActivity)
                if (activity.isNavigating) return
                if (activity.progressTime >= 3000 && !activity.isAdLoading) {
                    activity.isNavigating = true
                    activity.openNextScreen()
                    return
                }
                // Stays false whenever checkConnection is off, so the network early exit only
                // applies after a connectivity check.
                var isDataLoading = false
                if (activity.checkConnection) {
                    val systemService = AppInstance.context().getSystemService("connectivity")
                    val activeNetworkInfo: NetworkInfo? = (systemService as ConnectivityManager).activeNetworkInfo
                    isDataLoading = !(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting)
                } else {
                    if (InterstitialManager.loadedAd != null) (activity.requireBinding() as SplashBinding).loadingText.setText(activity.getString(R.string.data_loading))
                }

                if (isDataLoading && activity.progressTime >= 1000) {
                    activity.openNextScreen()
                    return
                }
                if (activity.progressTime <= 5000) {
                    if (activity.progressTime >= 3000 && InterstitialManager.loadedAd != null) {
                        activity.isNavigating = true
                        activity.openNextScreen()
                        return
                    }
                    activity.progressTime += 100.toFloat() // Add 100 to loading from 0 to 5000
                    activity.progressHandler?.postDelayed(this, 100L) // Loop every 100
                } else {
                    activity.openNextScreen() // After 5000 -> next page
                }
            }
            // Handles a billing timeout: resets the client state to 0, logs with the timeout
            // result, and completes the request with that same result.
            20 -> {
                val request = (target as BillingRequest)
                val client = request.client
                client.setState(0)
                val result = BillingResults.timeoutResult
                client.logEvent(24, 6, result)
                request.complete(result)
            }
            21 -> {
                val relay = (target as CallbackRelay)
                relay.callback.dispatch()
            }
            22 -> {
                val requestManager = (target as com.bumptech.glide.m_2)
                requestManager.c.e(requestManager)
            }
            // Blocks on the reference queue and cleans up each reference as it is enqueued. The
            // loop exits only through an interrupt, and the interrupt flag is restored before
            // returning so the caller can still see it.
            23 -> {
                val cleaner = (target as ReferenceCleaner)
                while (true) {
                    try {
                        while (true) {
                            cleaner.cleanUp(cleaner.referenceQueue.remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) { Thread.currentThread().interrupt(); return }
                }
            }
            24 -> {
                target as ProxyHandler
            }
            25 -> vc_2.Sg(ProxyRunnable(this))
            // Runs a local proxy on the blocked thread. It binds a server socket, points the
            // default ProxySelector at it, checks the socket with a ping task, and then serves
            // until the state leaves 1.
            26 -> {
                var socket: Socket? = null
                var failures = 0
                try {
                    val server = target as LocalProxyServer
                    val inetAddressByName: InetAddress = InetAddress.getByName(LocalProxyServer.host())
                    // Port 0 lets the system choose a free port; 50 is the accept backlog.
                    server.serverSocket = ServerSocket(0, 50, inetAddressByName)
                } catch (e: IOException) {
                    if (ProxyLog.enabled) Log.e("ProxyServer", "create ServerSocket error!  " + Log.getStackTraceString(e))
                    Log.getStackTraceString(e)
                    (target as LocalProxyServer).shutdown()
                    return
                }
                val server = target as LocalProxyServer
                server.port = server.serverSocket.localPort
                if (server.port == -1) {
                    server.shutdown()
                    return
                }
                val host: String = LocalProxyServer.host()
                // Replaces the default proxy selector for the whole process, not just this
                // component.
                ProxySelector.setDefault(LocalProxySelector(host, server.port))
                val pingCall = PingCall(LocalProxyServer.host(), server.port)
                val task = DSW(pingCall, 5, 1)
                vc_2.tN().submit(task)
                // Answer the ping sent by the check task
                try {
                    // Accepts exactly one connection, expected to be the ping; reads time out
                    // after 2000 ms, and only a first line of "Ping" gets the reply.
                    val localSocket = server.serverSocket.accept()
                    socket = localSocket
                    localSocket.soTimeout = 2000
                    val inputStream: InputStream = localSocket.getInputStream()
                    val bufferedReader =
                        BufferedReader(InputStreamReader(inputStream))
                    if ("Ping" == bufferedReader.readLine()) {
                        val outputStream: OutputStream = localSocket.getOutputStream()
                        outputStream.write("OK\n".toByteArray(StreamUtils.CHARSET))
                        outputStream.flush()
                    }
                } catch (e: IOException) {
                    Log.getStackTraceString(e)
                } finally {
                    StreamUtils.closeQuietly(socket)
                }
                val started: Boolean = try {
                    // get blocks until the ping task finishes; a false result or any exception
                    // shuts the server down.
                    if (task.get() as Boolean) {
                        true
                    } else {
                        Log.e("ProxyServer", "Ping error")
                        server.shutdown()
                        false
                    }
                } catch (th: Throwable) {
                    Log.getStackTraceString(th)
                    server.shutdown()
                    false
                }
                // The state can only move from 0 to 1 once, so at most one thread enters the
                // accept loop.
                if(!started || !server.state.compareAndSet(0, 1)) {
                    return
                }
                try {
                    while (server.state.get() == 1) {
                        val accepted: Socket = try {
                            server.serverSocket.accept()
                        } catch (e: IOException) {
                            Log.getStackTraceString(e)
                            // The failure count is never reset. The first three accept errors are
                            // retried, and the fourth ends the loop.
                            if (++failures <= 3) {
                                continue
                            }
                            break
                        }
                        // Each accepted connection is closed straight away, without being read.
                        StreamUtils.closeQuietly(accepted)
                    }
                } catch (th: Throwable) {
                    Log.e("ProxyServer", "proxy server crashed!  " + Log.getStackTraceString(th))
                }
                // Reached after the loop ends for any reason, including a crash caught above.
                server.shutdown()
            }
            // Rebuilds the media view's backing API: it drops the old child views and reference,
            // creates a new API from the view's stored constructor context, attaches it, and
            // initializes it with this view.
            27 -> {
                val mediaView = (target as MediaView)
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            else -> (target as AutoHideView).visibility = View.INVISIBLE
        }
    }

    /**
     * Reads which tables are invalidated and notifies every observer with their ids. The database
     * read lock is held only for the read, not during notification.
     */
    private fun notifyObservers() {
        val tracker = (target as TableChangeTracker)
        val lock = tracker.database.readWriteLock.readLock()
        lock.lock()
        val set: Set<Int> = try {
            // The compareAndSet consumes the pending-refresh flag, so of several concurrent runs
            // only one does the refresh. An early return still releases the lock through finally.
            if (!tracker.ensureInitialized() || !tracker.pendingRefresh.compareAndSet(true, false)
                || tracker.database.openHelper().writableDatabase.isInTransaction()) {
                return
            }
            val writableDatabase = tracker.database.openHelper().writableDatabase
            // The query and the cleanup statement run in one transaction, so ids are cleared only
            // if they were also read.
            writableDatabase.beginTransaction()
            try {
                val ids = collectInvalidatedIds()
                writableDatabase.markSuccessful()
                ids
            } finally {
                writableDatabase.endTransaction()
            }
        } catch (e: IllegalStateException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
            emptySet()
        } catch (e2: SQLiteException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2)
            emptySet()
        } finally {
            lock.unlock()
        }
        if (set.isEmpty()) {
            return
        }
        // Iterates while holding the observers map's monitor, so code that changes the map under
        // the same lock cannot do so mid-loop.
        synchronized(tracker.observers) {
            for (entry in tracker.observers)
                entry.value.notifyInvalidated(set)
        }
    }

    /**
     * Collects column 0 of every log row flagged invalidated = 1 into a set, which collapses
     * duplicates. It then runs the cleanup statement only when at least one id was found, and
     * throws if that statement is missing.
     */
    fun collectInvalidatedIds(): Set<Int> {
        val tracker = (target as TableChangeTracker)
        val ids = buildSet {
            // use closes the cursor even if reading a row throws.
            tracker.database.query(RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        if (ids.isNotEmpty()) {
            if (tracker.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.".toString())
            }
            val statement = tracker.cleanupStatement ?: throw IllegalArgumentException("Required value was null.".toString())
            statement.executeCleanup()
        }
        return ids
    }
}
