package app.hwp.viewer;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.nativead.NativeAdSupplier;
import app.util.CommonUtilsKt;

import app.coroutines2.CoroutineDispatchers;

import connections.ClientConnection;
import helpers.CoroutineBuilders;
import runtime.LazyValue;
import server.LocalHttpServer;
import text.ChunkMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Backs the viewer for one file, named by the "file" entry of the saved state. Both coroutines are
 * launched at the very end of the constructor, so every field is assigned before they can read it.
 */
public final class FileViewModel extends ViewModel {
    public final Context context;
    public final LazyValue firstLazy;
    public final String fileName;
    public final LazyValue secondLazy;
    public final LazyValue thirdLazy;
    public final i0_2 thirdState;
    public final LazyValue fourthLazy;
    public final LazyValue fifthLazy;
    public final LazyValue sixthLazy;
    public final i0_2 sixthState;
    public final LazyValue seventhLazy;
    public final LazyValue eighthLazy;
    public String currentText;
    public final LazyValue ninthLazy;
    public final LazyValue tenthLazy;
    public final SaveResultCoroutine connectionListener;
    public final HwpWebChromeClient scanListener;

    public FileViewModel(Context context, a1_2 savedStateHandle) {
        CommonUtilsKt.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        super();

        this.context = context;

        firstLazy = new LazyValue(new NativeAdSupplier(9));
        // A non-String value under "file" throws ClassCastException here. A missing entry may
        // leave fileName null.
        fileName = (String) savedStateHandle.b("file");
        secondLazy = new LazyValue(new HwpViewModelProvider(this, 0));
        thirdLazy = new LazyValue(new NativeAdSupplier(10));
        // Forces thirdLazy during construction, so its supplier runs now rather than on first use.
        thirdState = (i0_2) thirdLazy.getValue();
        fourthLazy = new LazyValue(new NativeAdSupplier(11));
        fifthLazy = new LazyValue(new NativeAdSupplier(12));
        sixthLazy = new LazyValue(new NativeAdSupplier(13));
        // Same eager read as thirdState. Only sixthLazy and thirdLazy are forced in the
        // constructor.
        sixthState = (i0_2) sixthLazy.getValue();
        seventhLazy = new LazyValue(new NativeAdSupplier(14));
        eighthLazy = new LazyValue(new HwpViewModelProvider(this, 1));
        currentText = "";
        ninthLazy = new LazyValue(new NativeAdSupplier(15));
        tenthLazy = new LazyValue(new HwpViewModelProvider(this, 2));
        // Listeners are built before the launches below so the coroutines can reach them through
        // this.
        connectionListener = new SaveResultCoroutine(this);
        scanListener = new HwpWebChromeClient(this);
        CoroutineBuilders.launch(com.bumptech.glide.d_2.v(this), CoroutineDispatchers.IO, null, new StartServerCoroutine(this, null), 2);
        CoroutineBuilders.launch(com.bumptech.glide.d_2.v(this), CoroutineDispatchers.IO, null, new HwpStatusPoller(this, null), 2);
    }

    // Splits the log line into pieces of at most 10000 characters.
    public static final ArrayList splitIntoChunks(FileViewModel fileViewModel, String input) {
        // Acts as a null check: a null view model throws here even though it is not used
        // afterwards.
        fileViewModel.getClass();
        // The chunks come from this wrapped message, never from the bare input. The message is at
        // least 13 characters, so the result is never empty.
        String message = "loadHwpFile(" + input + ")";

        CommonUtilsKt.checkNotNullParameter(message, "<this>");
        ChunkMapper space = ChunkMapper.INSTANCE;
        CoroutineBuilders.checkWindowSize(10000, 10000);
        int length = message.length();
        // Ceiling division. For example, a 25000-character message gives 2 + 1 = 3 chunks:
        // [0,10000), [10000,20000) and [20000,25000).
        int chunkCount = length / 10000;
        if (length % 10000 != 0) {
            chunkCount++;
        }
        ArrayList arrayList = new ArrayList(chunkCount);
        int start = 0;
        while (true) {
            if (!(start >= 0 && start < length)) {
                break;
            }
            int end = start + 10000;
            // end < 0 catches int overflow of start + 10000. Both cases clamp to the string end,
            // so the last chunk may be shorter.
            if (end < 0 || end > length) {
                end = length;
            }
            arrayList.add(space.apply(message.subSequence(start, end)));
            start = end;
        }
        return arrayList;
    }

    // Shuts the local server down: server socket, open connections, then the listener thread.
    @Override
    public final void onCleared() {
        // Reading the lazy here creates the server if nothing touched it earlier.
        LocalHttpServer hwpManager = (LocalHttpServer) secondLazy.getValue();

        hwpManager.getClass();
        try {
            LocalHttpServer.closeQuietly(hwpManager.serverSocket);
            // Iterates a copy, so changes to handlers while connections close cannot disturb the
            // loop.
            for (ClientConnection connection : new ArrayList<ClientConnection>((List<ClientConnection>) hwpManager.connectionRunner.handlers)) {
                LocalHttpServer.closeQuietly(connection.stream);
                LocalHttpServer.closeQuietly(connection.socket);
            }
            Thread thread = hwpManager.listenThread;
            if (thread != null) {
                // Blocks until the listener thread ends. It runs only after the server socket and
                // all connections are closed.
                thread.join();
            }
        } catch (Exception e) {
            // Any exception, including an interrupt during join, is logged. The remaining closes
            // in the try block are then skipped.
            LocalHttpServer.LOG.log(Level.SEVERE, "Could not stop all connections", e);
        }
    }
}
