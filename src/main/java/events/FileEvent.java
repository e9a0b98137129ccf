/*
 * Event carrying one File, which the constructor stores without any null check.
 */
package events;

import java.io.File;

public final class FileEvent {
    public final File file;

    public FileEvent(File file) {
        this.file = file;
    }
}
