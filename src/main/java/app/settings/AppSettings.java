package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalvifen.fileviewer.reader.data.model.Transfer;
import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.zalvifen.fileviewer.reader.manipulation.model.UserReward;

import java.util.Locale;

import app.context.AppContextHolder;

/**
 * The app's stored settings in the preference file "preference_file_key": the user's data
 * (counters, rate and ad state) and reward as JSON, the premium flag, the language, the transfer
 * offer from remote config, and the interstitial gap.
 */
public final class AppSettings {
    public static final String FILE_NAME = "preference_file_key";
    private static final String KEY_USER_DATA = "user_data";
    private static final String KEY_USER_REWARD = "user_reward";
    private static final String KEY_TRANSFER = "transfer_to_new";
    /** The plan's gap between two interstitials (InterstitialManager reads it); min_time_gap_key is the inter_open gap. */
    private static final String KEY_GAP = "interstitial_display";

    private AppSettings() {
    }

    public static SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public static SharedPreferences.Editor edit() {
        return getPreferences().edit();
    }

    /** The stored user data, or a new one on first start. */
    public static UserData getUserData() {
        String json = getPreferences().getString(KEY_USER_DATA, null);
        if (json != null) {
            try {
                UserData data = new Gson().fromJson(json, UserData.class);
                if (data != null) {
                    return data;
                }
            } catch (RuntimeException ignored) {
                // an unreadable entry starts over
            }
        }
        return new UserData();
    }

    public static UserData loadUserData() {
        return getUserData();
    }

    public static UserData getInstance() {
        return getUserData();
    }

    public static void saveUserData(UserData userData) {
        edit().putString(KEY_USER_DATA, new Gson().toJson(userData)).apply();
    }

    /** True when the user has bought premium (the "vip" flag). */
    public static boolean isPremium() {
        return getPreferences().getBoolean("vip", false);
    }

    public static UserReward getUserReward() {
        String json = getPreferences().getString(KEY_USER_REWARD, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserReward.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static UserReward currentReward() {
        return getUserReward();
    }

    public static void saveUserReward(UserReward reward) {
        edit().putString(KEY_USER_REWARD, new Gson().toJson(reward)).apply();
    }

    /** The transfer offer that remote config stored, or an empty one. */
    public static Transfer getTransfer() {
        String json = getPreferences().getString(KEY_TRANSFER, "");
        if (json != null && json.length() > 0) {
            try {
                Transfer transfer = new Gson().fromJson(json, Transfer.class);
                if (transfer != null) {
                    return transfer;
                }
            } catch (RuntimeException ignored) {
                // an unreadable offer is no offer
            }
        }
        return new Transfer();
    }

    public static Transfer getSelectedTransfer() {
        return getTransfer();
    }

    public static void setInterstitialGap(long gap) {
        edit().putLong(KEY_GAP, gap).apply();
    }

    /** The chosen language code, else the device's. */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString("language_setting", Locale.getDefault().getLanguage());
    }
}
