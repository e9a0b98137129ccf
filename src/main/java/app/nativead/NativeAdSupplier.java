/*
 * Bundles many no-argument factories and actions into one Function0, where the integer given at
 * construction picks what invoke produces. Selectors build fresh lists and maps, a NativeAdPool,
 * ad queues for three ad unit ids, a random int, and LiveData or StateFlow holders. Others trigger
 * a remote-config fetch or cancel the document scan. The remaining selectors return Unit.
 */
package app.nativead;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;

import app.context.AppContextHolder;

import app.documents.DocScanner;

import app.remoteconfig.AdsRemoteConfig;

import state.LoadState;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.random.Random;
import androidx.lifecycle.MutableLiveData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;

public final class NativeAdSupplier implements Function0 {
    public final int $r8$classId;

    public NativeAdSupplier(int classId) {
        this.$r8$classId = classId;
    }

    @Override // ll.a_2
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            // Cases 0 and 2 each return a new, separate ArrayList on every call; NativeAdPool uses
            // case 0 for its keeper list.
            case 0:
                return new ArrayList<>();
            case 1:
                return new NativeAdPool();
            case 2:
                return new ArrayList<>();
            case 3: {
                Context context = AppContextHolder.getContext();
                // The third argument is a long read from the private preference file
                // preference_file_key, default 1, then cast to int, so stored values beyond the
                // int range wrap; cases 4 and 5 pass a fixed 1.
                int maxLoad = (int) AppContextHolder.getContext().getSharedPreferences("preference_file_key", 0)
                        .getLong("max_native_load_one_time", 1L);
                return new NativeAdQueue2(context, "ca-app-pub-0000000000000000/0000000001", maxLoad);
            }
            case 4: {
                Context context = AppContextHolder.getContext();
                return new NativeAdQueue2(context, "ca-app-pub-0000000000000000/0000000002", 1);
            }
            case 5: {
                Context context = AppContextHolder.getContext();
                return new NativeAdQueue2(context, "ca-app-pub-0000000000000000/0000000003", 1);
            }
            case 6:
                return new HashMap<>();
            case 7:
                return unit;
            case 8:
                return unit;
            case 9:
                // Kotlin's nextInt(from, until) excludes the upper bound, so the result lies in
                // 8000 to 8998.
                return Random.Default.nextInt(8000, 8999);
            case 10:
                // Starts as LOADING, unlike the holders in cases 12 to 15, which start with no
                // value.
                return new MutableLiveData(LoadState.LOADING);
            case 11:
                return StateFlowKt.MutableStateFlow("");
            case 12:
                return new MutableLiveData();
            case 13:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            case 15:
                return new MutableLiveData();
            case 16:
                // fetchAndActivate returns a Task that is not awaited, so this returns before the
                // fetched values are active.
                FirebaseRemoteConfig.getInstance().fetchAndActivate();
                return unit;
            case 17: {
                // Cancel the running scan job, if any
                Job job = DocScanner.scanJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Reset even when no job was running, so the flag is false after every call.
                DocScanner.pending = false;
                return unit;
            }
            case 18:
                return unit;
            default:
                return unit;
        }
    }
}
