/*
 * Maps the JSON array under ads_show_native into a list of AdsNative entries.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsNativeResponse(
    @SerializedName("ads_show_native")
    val adsList: List<AdsNative>
)
