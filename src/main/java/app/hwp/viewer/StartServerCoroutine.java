package app.hwp.viewer;

import androidx.lifecycle.i0_2;

import java.io.IOException;
import java.net.ServerSocket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import server.LocalServer;

/**
 * Starts the local HTTP server on its own thread, waits for the listener to finish starting, then
 * publishes the page URL.
 */
public final class StartServerCoroutine extends SuspendLambda implements Function2 {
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
            g1.m_2.w(result);
            LocalServer server = (LocalServer) viewModel.server.getValue();
            server.serverSocketFactory.getClass();
            server.serverSocket = new ServerSocket();
            // Address reuse lets a restarted server bind a port still held in TIME_WAIT.
            server.serverSocket.setReuseAddress(true);
            ok.l_2 listener = new ok.l_2(server);
            server.serverThread = new Thread(listener);
            // As a daemon, the listener thread does not keep the process alive.
            server.serverThread.setDaemon(true);
            server.serverThread.setName("NanoHttpd Main Listener");
            server.serverThread.start();

            // Wait until the listener has bound the socket or failed to
            while(!listener.c && listener.b == null) {
                // Polls every 10 ms with no upper time limit. An interrupt is swallowed and
                // polling continues.
                try {
                    Thread.sleep(10L);
                } catch (Throwable ignored) {
                }
            }

            // A bind failure leaves the loop and is rethrown here, so pageUrl is never set.
            IOException bindError = listener.b;
            if (bindError != null) {
                throw bindError;
            }

            i0_2 pageUrl = (i0_2) viewModel.pageUrl.getValue();
            int port = ((Number) viewModel.port.getValue()).intValue();
            String fileName = viewModel.fileName;
            Unit unit = Unit.INSTANCE;
            // With no file name, or no extension found, pageUrl keeps its previous value.
            if (fileName != null) {
                String extension = (String) al.p_2.D0(tl.l_2.X(fileName, new String[]{"."}, 0, 6));
                if (extension != null) {
                    pageUrl.h("http://localhost:" + port + "/index.html?filename=111123.." + extension);
                }
            }

            return unit;
        } catch (Throwable thrown) {
            // invokeSuspend cannot declare checked exceptions, so they are rethrown unwrapped
            // instead.
            throw sneakyThrow(thrown);
        }
      }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
