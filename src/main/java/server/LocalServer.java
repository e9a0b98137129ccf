/*
 * Answers each request by mapping its URI to a path under the asset folder and streaming that
 * asset back chunked, with a content type chosen from the extension. serve does the mapping and
 * error replies; mimeType is the stateless helper it calls.
 */
package server;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.logging.Logger;

import fi.iki.elonen.NanoHTTPD;

/**
 * The HWP viewer's local HTTP server on localhost:port. It serves the viewer page and its scripts
 * from the app's assets folder "hwp" ("/index.html" is assets/hwp/index.html); anything else is
 * 404.
 */
public final class LocalServer extends NanoHTTPD {
    public static final Logger LOG = Logger.getLogger(LocalServer.class.getName());
    public static final String ASSET_FOLDER = "hwp";

    public final Context context;
    public final int port;

    public LocalServer(Context context, int port) {
        // Binding to "localhost" makes the server accept connections from the device itself only.
        super("localhost", port);
        this.context = context;
        this.port = port;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        // A null, empty or root URI is answered with the viewer page.
        if (path == null || path.equals("/") || path.isEmpty()) path = "/index.html";
        // Any path containing ".." gets 403 before the assets are touched, so a request cannot
        // climb out of the asset folder.
        if (path.contains("..")) return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden");
        try {
            // The URI starts with "/", so "/app.js" opens "hwp/app.js". Chunked output lets the
            // stream be sent without knowing its length.
            InputStream in = context.getAssets().open(ASSET_FOLDER + path);
            return newChunkedResponse(Response.Status.OK, mimeType(path), in);
        } catch (IOException e) {
            // A missing asset makes open throw IOException, which becomes a 404 naming the
            // requested path.
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + path);
        }
    }

    /**
     * Common web types are fixed; other extensions ask Android's MimeTypeMap, then fall back to
     * octet-stream. Example: "/Lib.JS" lowercases to "js" and gives application/javascript; a path
     * with no dot gets extension "" and, if MimeTypeMap knows none, octet-stream.
     */
    static String mimeType(String path) {
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "html": case "htm": return "text/html";
            case "js": case "mjs": return "application/javascript";
            case "css": return "text/css";
            case "json": return "application/json";
            case "wasm": return "application/wasm";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return type == null ? "application/octet-stream" : type;
        }
    }
}
