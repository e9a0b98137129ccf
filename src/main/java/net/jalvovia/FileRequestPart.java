/*
 * Represents a request part bound to an HttpRequestModel and resolves the local file it reads or
 * writes from the destination held in that request's FileRequestData.
 */
package net.jalvovia;

import model.DataModel;

import request.RequestPart;

import util.StringUtil;

import java.io.File;
import java.io.IOException;

public final class FileRequestPart extends RequestPart {
    /**
     * Its data must be a FileRequestData, or getFile throws a ClassCastException.
     */
    public final HttpRequestModel request;

    public FileRequestPart(HttpRequestModel request, String name, long length, String value, String type, String tag, String extra) {
        // The remaining arguments go to RequestPart unchanged.
        super(length, name, value, type, tag, extra);

        this.request = request;
    }

    // The destination itself when it is a file, otherwise "file_name" inside it.
    public final File getFile() {
        DataModel model = this.request;
        File destination = ((FileRequestData) model.data).destination;
        // Returns null when there is no destination, or when the destination is not a file and
        // file_name is empty; otherwise the child is resolved inside the destination.
        return destination == null ? null : (destination.isFile() ? ((FileRequestData) model.data).destination : (!StringUtil.isEmpty(this.getField("file_name")) ? resolveInside(((FileRequestData) model.data).destination, this.getField("file_name")) : (File) null));
    }

    /**
     * Returns the child only if its canonical path lies under base; with base /data/out, "../etc"
     * resolves to /data/etc and gives null.
     */
    private static File resolveInside(File base, String name) {
        File file = new File(base, name);
        try {
            String basePath = base.getCanonicalPath();
            // Adding the separator keeps a sibling such as /data/output from matching the prefix
            // /data/out.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (file.getCanonicalPath().startsWith(prefix)) {
                return file;
            }
        } catch (IOException e) {
        }
        // Also reached when canonicalizing either path throws an IOException.
        return null;
    }
}
