/*
 * Treats console messages from the page's script as signals to the view model. Two fixed messages
 * report that the file was read or failed; each is logged as an analytics event and sets the load
 * state held in thirdLazy. The _grecaptcha_ready message starts file reading. Messages containing
 * Flutter_Searcher carry a search position and a match count, which are published to fifthLazy as
 * a pair.
 */
package app.hwp.viewer;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import state.LoadState;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HwpWebChromeClient extends WebChromeClient {
    public final FileViewModel viewModel;
    public HwpWebChromeClient(FileViewModel viewModel){
        this.viewModel=viewModel;
    }
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String msg = consoleMessage!=null?consoleMessage.message():null;

        if (Intrinsics.areEqual(msg,"wavez-read-file-success")) {
            FirebaseAnalytics.getInstance(viewModel.context).logEvent("open_hwp_success", null);
            ((MutableLiveData)viewModel.thirdLazy.getValue()).setValue(LoadState.LOADED);
        }else if ( Intrinsics.areEqual(msg,"wavez-read-file-failed")) {
            FirebaseAnalytics.getInstance(viewModel.context).logEvent("open_hwp_failed", null);
            ((MutableLiveData)viewModel.thirdLazy.getValue()).setValue(LoadState.ERROR);
        }else if( Intrinsics.areEqual(msg,"_grecaptcha_ready")) {
            // ReadFileCoroutine runs in the view model's scope on the IO dispatcher, so it is
            // cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReadFileCoroutine(viewModel, null));
        }else if(msg != null && StringsKt.contains(msg,"Flutter_Searcher",false)) {
    int idx = -1;
    int total=-1;
    // Both groups are greedy, so the first group runs up to the last comma; Flutter_Searcher(2,5)
    // yields 2 and 5.
    Pattern pattern = Pattern.compile("Flutter_Searcher\\((.+),(.+)\\)");
        Matcher matcher = pattern.matcher(msg);
        if (matcher.find()) {
                String index = matcher.group(1);
                Integer intValue;
                    if (index != null) {
                        idx = ((intValue = StringsKt.toIntOrNull(index)) != null) ? intValue.intValue() : -1;
                    }
            String totalStr = matcher.group(2);
            Integer intValue2;
                    if (totalStr != null) {
                        total = ((intValue2 = StringsKt.toIntOrNull(totalStr)) != null) ? intValue2.intValue() : -1;
                    }
            // A zero total publishes (0,0). Otherwise the index is shifted by one, so
            // Flutter_Searcher(2,5) publishes (3,5), and an unparsable index left at -1 becomes 0.
            if (total == 0) {
                                ((MutableLiveData)viewModel.fifthLazy.getValue()).setValue(new Pair(0,0));
            } else {
                                ((MutableLiveData)viewModel.fifthLazy.getValue()).setValue(new Pair(idx + 1,total));
             }
        }
}
        // True is returned for every message, including a null or unmatched one.
        return true;
    }
}
