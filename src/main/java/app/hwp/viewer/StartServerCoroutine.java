/*
 * Starts the view model's local HTTP server and then posts that server's page address to
 * sixthLazy. The server comes from secondLazy and the port from firstLazy. The address is posted
 * only when the file name is not null, and it carries the file's last dot-separated part as the
 * extension.
 */
package app.hwp.viewer;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.net.ServerSocket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import fi.iki.elonen.NanoHTTPD;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import server.LocalServer;

public final class StartServerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileViewModel viewModel;
    public StartServerCoroutine(FileViewModel viewModel,Continuation completion){
        super(2, completion);
        this.viewModel=viewModel;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartServerCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        return new StartServerCoroutine(viewModel,completion);  }



    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            LocalServer server = (LocalServer) viewModel.secondLazy.getValue();
            // The true argument makes the server thread a daemon, and SOCKET_READ_TIMEOUT is
            // NanoHTTPD's default read timeout. If the server fails to start, the error propagates
            // before any address is posted.
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);

            MutableLiveData pageUrl = (MutableLiveData) viewModel.sixthLazy.getValue();
            int port = ((Number) viewModel.firstLazy.getValue()).intValue();
            String fileName = viewModel.fileName;
            Unit unit = Unit.INSTANCE;
            if (fileName != null) {
                // The text after the last dot becomes the extension. For example, report.hwp gives
                // hwp, and a name with no dot gives the whole name.
                String extension = (String) CollectionsKt.lastOrNull(StringsKt.split(fileName, new String[]{"."}, false, 0));
                if (extension != null) {
                    pageUrl.postValue("http://localhost:" + port + "/index.html?filename=111123.." + extension);
                }
            }

            return unit;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, passes through sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
      }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
