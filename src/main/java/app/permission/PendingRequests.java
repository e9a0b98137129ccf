/*
 * Holds one static, unsynchronized list shared across the whole process.
 */
package app.permission;

import java.util.ArrayList;

public abstract class PendingRequests {
    public static ArrayList pendingRequests = new ArrayList();
}
