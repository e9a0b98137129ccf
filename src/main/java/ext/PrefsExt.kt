package ext

import android.content.SharedPreferences

/** Shorthands for the home screen's counters and flags (missing keys read as 0 / false). */
fun SharedPreferences.readBoolean(key: String): Boolean = getBoolean(key, false)

fun SharedPreferences.readLong(key: String): Long = getLong(key, 0L)

fun SharedPreferences.saveBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.saveLong(key: String, value: Long) = edit().putLong(key, value).apply()

/** Set once the user has allowed storage access in the home's dialog (MainDocumentActivity.onResult). */
var storagePermissionGranted = false
