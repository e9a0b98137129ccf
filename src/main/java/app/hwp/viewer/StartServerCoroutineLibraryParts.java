package app.hwp.viewer;

import java.io.IOException;
import java.net.ServerSocket;

import server.LocalServer;

/**
 * The lines of StartServerCoroutine that were NanoHTTPD.start() inlined: they set the server's
 * private socket and thread and poll its private ServerRunnable (ok.l_2), which the served NanoHTTPD
 * does not expose; StartServerCoroutine now calls server.start(...). This file stays out of the build.
 */
final class StartServerCoroutineLibraryParts {
    static void start(LocalServer server) throws IOException {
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
    }
}
