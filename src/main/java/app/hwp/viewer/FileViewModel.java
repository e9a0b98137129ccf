/*
 * Builds a set of lazily supplied values, reads the "file" entry from saved state, and then starts
 * two coroutines in the ViewModel's scope on the IO dispatcher. One coroutine runs
 * StartServerCoroutine and the other runs a HwpStatusPoller, and both receive this instance. Two
 * of the lazies, behind thirdState and sixthState, are read in the constructor, so their suppliers
 * run at construction; the rest wait until first use. When the ViewModel is cleared, the
 * LocalServer held by secondLazy is stopped. splitIntoChunks is a static helper that wraps a
 * string in a call-like log message and cuts it into pieces of at most 10000 characters.
 */
package app.hwp.viewer;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.nativead.NativeAdSupplier;
import app.util.CommonUtilsKt;


import lazy.LazyValue;
import server.LocalServer;
import kotlin.collections.SlidingWindowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public final class FileViewModel extends ViewModel {
    public final Context context;
    public final LazyValue firstLazy;
    public final String fileName;
    public final LazyValue secondLazy;
    public final LazyValue thirdLazy;
    public final MutableLiveData thirdState;
    public final LazyValue fourthLazy;
    public final LazyValue fifthLazy;
    public final LazyValue sixthLazy;
    public final MutableLiveData sixthState;
    public final LazyValue seventhLazy;
    public final LazyValue eighthLazy;
    public String currentText;
    public final LazyValue ninthLazy;
    public final LazyValue tenthLazy;
    public final SaveResultCoroutine connectionListener;
    public final HwpWebChromeClient scanListener;

    public FileViewModel(Context context, SavedStateHandle savedStateHandle) {
        super();
        CommonUtilsKt.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.context = context;

        firstLazy = new LazyValue(new NativeAdSupplier(9));
        // SavedStateHandle.get returns null when there is no "file" key, so fileName can be null.
        fileName = (String) savedStateHandle.get("file");
        secondLazy = new LazyValue(new HwpViewModelProvider(this, 0));
        thirdLazy = new LazyValue(new NativeAdSupplier(10));
        // Calling getValue here forces the supplier now and keeps its result cast to
        // MutableLiveData, so thirdState and thirdLazy refer to the same object.
        thirdState = (MutableLiveData) thirdLazy.getValue();
        fourthLazy = new LazyValue(new NativeAdSupplier(11));
        fifthLazy = new LazyValue(new NativeAdSupplier(12));
        sixthLazy = new LazyValue(new NativeAdSupplier(13));
        sixthState = (MutableLiveData) sixthLazy.getValue();
        seventhLazy = new LazyValue(new NativeAdSupplier(14));
        eighthLazy = new LazyValue(new HwpViewModelProvider(this, 1));
        currentText = "";
        ninthLazy = new LazyValue(new NativeAdSupplier(15));
        tenthLazy = new LazyValue(new HwpViewModelProvider(this, 2));
        connectionListener = new SaveResultCoroutine(this);
        scanListener = new HwpWebChromeClient(this);
        // Jobs launched in viewModelScope are cancelled when the ViewModel is cleared. These two
        // run concurrently on the IO pool, with no ordering between them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartServerCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new HwpStatusPoller(this).poll(continuation));
    }

    // Splits the log line into pieces of at most 10000 characters.
    public static final ArrayList splitIntoChunks(FileViewModel fileViewModel, String input) {
        // The only use of fileViewModel is this null check, which throws NullPointerException for
        // a null argument.
        fileViewModel.getClass();
        // A null input still works here because concatenation produces "loadHwpFile(null)". The
        // prefix also means the message is never empty.
        String message = "loadHwpFile(" + input + ")";

        CommonUtilsKt.checkNotNullParameter(message, "<this>");
        // Size and step are both 10000, so the windows are contiguous and never overlap.
        SlidingWindowKt.checkWindowSizeStep(10000, 10000);
        int length = message.length();
        // Ceiling division gives the exact number of chunks. For example, 25000 characters gives
        // 2, the remainder bumps it to 3, and the list's capacity is sized to match.
        int chunkCount = length / 10000;
        if (length % 10000 != 0) {
            chunkCount++;
        }
        ArrayList arrayList = new ArrayList(chunkCount);
        int start = 0;
        while (true) {
            // The loop stops once start reaches length, so the last chunk may be shorter than
            // 10000 characters.
            if (!(start >= 0 && start < length)) {
                break;
            }
            int end = start + 10000;
            // The end < 0 test catches int overflow of start + 10000. Either case clamps the chunk
            // to the end of the string. For 25000 characters the pieces are [0,10000),
            // [10000,20000) and [20000,25000).
            if (end < 0 || end > length) {
                end = length;
            }
            arrayList.add(message.subSequence(start, end).toString());
            start = end;
        }
        return arrayList;
    }

    // Shuts the local server down: server socket, open connections, then the listener thread.
    @Override
    public final void onCleared() {
        LocalServer hwpManager = (LocalServer) secondLazy.getValue();

        // The getClass call throws NullPointerException if the lazy yielded null.
        hwpManager.getClass();
        try {
            hwpManager.stop();
        } catch (Exception e) {
            LocalServer.LOG.log(Level.SEVERE, "Could not stop all connections", e);
        }
    }
}
