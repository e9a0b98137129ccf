/*
 * Holds per-user counters and flags for app opens, interstitial shows, the remove-ad dialog,
 * default-app prompts, screen keep-on and rating plans, and lets them cross Parcel boundaries. The
 * Parcel constructor and writeToParcel must list fields in the same order and types, with booleans
 * stored as 1 or 0 ints.
 */
package com.zalvifen.fileviewer.reader.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.DateFormatter

@Keep
data class UserData(
    var isFirstOpenApp: Boolean = true,

    var firstOpenTime: Long = System.currentTimeMillis(),
    var dayLastOpenTime: Long = 0,
    var countOpenApp: Int = 0,
    var countInterShow: Int = 0,

    var isShowDialogRemoveAd: Boolean = false,
    var lastTimeShowRemoveAdDialog: Long = 0L,

    var countViewSetDefault: Int = 0,

    var countListSetDefault: Int = 0,

    var keepScreen: Boolean = true,

    var isRateFirstPlan: Boolean = true,
    var rateCanShow: Boolean = false,
    var planRate: Int = PLAN_RATE_1
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; moving or adding a field in only one place
     * shifts values into the wrong properties. Any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,

        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),

        parcel.readInt() != 0,
        parcel.readLong(),

        parcel.readInt(),

        parcel.readInt(),

        parcel.readInt() != 0,

        parcel.readInt() != 0,
        parcel.readInt() != 0,

        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFirstOpenApp) 1 else 0)

        parcel.writeLong(firstOpenTime)
        parcel.writeLong(dayLastOpenTime)
        parcel.writeInt(countOpenApp)
        parcel.writeInt(countInterShow)

        parcel.writeInt(if (isShowDialogRemoveAd) 1 else 0)
        parcel.writeLong(lastTimeShowRemoveAdDialog)

        parcel.writeInt(countViewSetDefault)

        parcel.writeInt(countListSetDefault)

        parcel.writeInt(if (keepScreen) 1 else 0)

        parcel.writeInt(if (isRateFirstPlan) 1 else 0)
        parcel.writeInt(if (rateCanShow) 1 else 0)

        parcel.writeInt(planRate)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Formats both times with DateFormatter style 2 and compares the strings, returning true once
     * the formatted current date differs from the first-open date.
     */
    fun notFirstDayOpen(): Boolean {
        val lastDay = DateFormatter.formatDate(firstOpenTime, 2)
        val currentDay = DateFormatter.formatDate(System.currentTimeMillis(), 2)
        return lastDay != currentDay
    }

    companion object {
        const val PLAN_RATE_1 = 1
        const val PLAN_RATE_2 = 2
        const val PLAN_RATE_3 = 3
        const val PLAN_RATE_4 = 4

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserData> {
            override fun createFromParcel(parcel: Parcel): UserData {
                return UserData(parcel)
            }

            override fun newArray(size: Int): Array<UserData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
