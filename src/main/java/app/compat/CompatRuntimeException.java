/*
 * Unchecked AndroidRuntimeException subtype that declares no members or constructors.
 */
package app.compat;

import android.util.AndroidRuntimeException;

public final class CompatRuntimeException extends AndroidRuntimeException {
}
