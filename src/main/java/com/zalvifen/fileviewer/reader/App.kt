/*
 * Application class that publishes itself as a static instance at start-up, re-queues the
 * background worker when its last run is missing or ended badly, applies the stored night mode,
 * rolls per-day usage counters, gives DocScanner its DAOs and starts attribution and ad-revenue
 * reporting. Its lateinit DAO, preference and scheduler fields are read in onCreate, so they must
 * be assigned before then. saveCloudApiKey either encrypts and stores a new key or reloads the
 * stored one, then installs it on the shared generated API client.
 */
package com.zalvifen.fileviewer.reader

import ads.PaidAd
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import app.json.adapters.ApiClient
import com.rallanix.client.invoker.Configuration
import com.rallanix.client.invoker.auth.ApiKeyAuth
import com.squareup.okhttp.OkHttpClient
import crypto.CipherKeys
import app.data.dao.BookmarkDao
import app.data.dao.FavoriteDao
import app.data.dao.FileRecordDao
import app.data.dao.RecentFileDao
import app.util.DateFormatter
import app.di.AdRevenueAction
import app.di.AdjustLifecycleCallbacks
import app.di.InjectedMainApp
import app.documents.DocScanner
import prefs.PreferenceHelper
import prefs.SharedPrefs
import app.notification.scheduler.WorkerScheduler
import app.settings.AppSettings
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class App : InjectedMainApp() {
    lateinit var sharedPref: SharedPrefs
    lateinit var favoriteDAO: FavoriteDao
    lateinit var docDAO: FileRecordDao
    lateinit var recentDAO: RecentFileDao
    lateinit var folderRuleDAO: BookmarkDao
    lateinit var workerScheduler: WorkerScheduler

    companion object {
        /**
         * Assigned right after super.onCreate(); reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /** The running application's state (the flags below). */
        val appState: App get() = instance
    }

    var adsReady = false
    var rateShown = false
    var isFirstLaunch: Boolean = true
    var bootDone = false
    /** Set while the main screen was started to open a document from an intent. */
    var openedFromIntent = false
    /** When set, billing results leave the stored "vip" flag alone. */
    var vipOverridden = false

    /**
     * A non-empty k is encrypted, stored and used. An empty k means reload: the stored hex is
     * decrypted, and any exception from reading or decrypting falls back to an empty key, which is
     * still installed on the client.
     */
    fun saveCloudApiKey(k: String) {
        val sharedPref = sharedPref

        var keyToUse: String
        if (k.isNotEmpty()) {
            // AES/GCM-encrypt the key and store the IV and the cipher text as upper-case hex
            val encoded = SecretKeySpec(CipherKeys.key, "AES").encoded
            val spec = SecretKeySpec(encoded, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, spec)
            // GCM draws a fresh IV at init, so the stored value is the IV followed by the cipher
            // text and tag, and decryption needs those leading IV bytes.
            val encrypted: ByteArray? = cipher.iv + cipher.doFinal(k.toByteArray())
            var encryptedKey = ""
            if (encrypted != null) {
                val hexDigits = "0123456789ABCDEF"
                val buffer = StringBuffer(encrypted.size * 2)
                for (b in encrypted) {
                    // Masking with 0xf undoes sign extension: byte -85 (0xAB) becomes int -85,
                    // shifts to -6 and masks to 10, giving 'A'; the low nibble, 11, gives 'B'.
                    buffer.append(hexDigits[b.toInt() shr 4 and 0xf])
                    buffer.append(hexDigits[b.toInt() and 0xf])
                }
                encryptedKey = buffer.toString()
            }
            PreferenceHelper.putString("preference_cloud_api_key", sharedPref.preferences, encryptedKey)
            keyToUse = k
        } else {
            keyToUse = try {
                CipherKeys.decrypt(PreferenceHelper.getString(sharedPref.preferences, "preference_cloud_api_key"))
            } catch (e: Exception) {
                ""
            }
        }

        val client: ApiClient = Configuration.getDefaultApiClient()
        val apiKeyAuth = client.authentications["Apikey"] as ApiKeyAuth
        val httpClient: OkHttpClient = client.httpClient
        // 5 * 60 * 1000 = 300000 ms, five minutes, applied to connect, read and write on the
        // default client.
        val timeout = 5 * 60 * 1000L

        httpClient.setConnectTimeout(timeout, TimeUnit.MILLISECONDS)
        httpClient.setReadTimeout(timeout, TimeUnit.MILLISECONDS)
        httpClient.setWriteTimeout(timeout, TimeUnit.MILLISECONDS)

        apiKeyAuth.apiKey = keyToUse
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // pdfbox-android reads its glyph lists and fonts from the assets: PDF to text and the PDF tools need it started.
        com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(applicationContext)
        val context = workerScheduler.context.applicationContext
        val sharedPreferences = workerScheduler.prefs

        // The worker is queued again when no id was saved, when WorkManager knows no work with
        // that id, or when the work FAILED or was CANCELLED; ENQUEUED, RUNNING, BLOCKED and
        // SUCCEEDED work is left alone.
        val workRequestId = sharedPreferences.getString("work_request_id", null)
        if (workRequestId == null) {
            workerScheduler.schedule()
        } else {
            val workManager: WorkManager = WorkManager.getInstance(context)
            val uuid = UUID.fromString(workRequestId)
            // get() waits on the returned future, so the lookup finishes before the rest of
            // onCreate runs.
            val workInfo = workManager.getWorkInfoById(uuid).get()

            if (workInfo == null) {
                workerScheduler.schedule()
            } else {
                val state = workInfo.state
                if (state == WorkInfo.State.FAILED || state == WorkInfo.State.CANCELLED) {
                    workerScheduler.schedule()
                }
            }
        }

        // day night
        val sharedPref = sharedPref
        val isDarkMode = sharedPref.preferences.getBoolean("is_dark_them", false)
        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        val userData = AppSettings.loadUserData()
        val currentDate = DateFormatter.format(System.currentTimeMillis(), 2)
        val lastOpenDay = DateFormatter.format(userData.dayLastOpenTime, 2)
        // Both times are formatted the same way, so any difference counts as a new day. For
        // example, countOpenApp 3 becomes 4 and countInterShow returns to 0 on the first launch of
        // a day, while later launches that day change nothing.
        if (currentDate != lastOpenDay) {
            userData.dayLastOpenTime = System.currentTimeMillis()
            userData.countOpenApp = userData.countOpenApp + 1
            userData.isShowDialogRemoveAd = true
            userData.countInterShow = 0
            userData.rateCanShow = true
        }
        AppSettings.saveUserData(userData)

        // Held weakly so DocScanner's reference alone does not keep this object reachable.
        // documentDao gets the BookmarkDao and folderDao the FileRecordDao.
        DocScanner.contextRef = WeakReference(this)
        DocScanner.favoriteDao = favoriteDAO
        DocScanner.recentDao = recentDAO
        DocScanner.documentDao = folderRuleDAO
        DocScanner.folderDao = docDAO

        // adjust
        val adjustConfig = AdjustConfig(
            this,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        Adjust.onCreate(adjustConfig)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        PaidAd.action = AdRevenueAction(0)
    }
}
