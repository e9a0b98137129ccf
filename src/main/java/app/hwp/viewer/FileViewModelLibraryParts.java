package app.hwp.viewer;

import connections.ClientConnection;
import server.LocalHttpServer;
import text.ChunkMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * The lines of FileViewModel that were NanoHTTPD's and Kotlin's own internals, inlined: onCleared's
 * copy of NanoHTTPD.stop() (it reads the server's private socket, runner and thread; FileViewModel now
 * calls stop()) and the chunk mapper of Kotlin's windowed split. They can't map onto the served
 * libraries, so this file stays out of the build.
 */
final class FileViewModelLibraryParts {
    static void stop(LocalHttpServer hwpManager) {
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
            LocalHttpServer.LOG.log(Level.SEVERE, "Could not stop all connections", e);
        }
    }

    static Object chunk(CharSequence piece) {
        ChunkMapper space = ChunkMapper.INSTANCE;
        return space.apply(piece);
    }
}
