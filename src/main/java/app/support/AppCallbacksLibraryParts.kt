// Left out of the build: AppCallbacks as first declared, on obfuscated library supertypes (Firebase component factory, ProfileInstaller diagnostics: not served), with those overrides, verbatim.
package app.support

import app.shape.parse.f0_2
import v2.u_2

abstract class AppCallbacksLibraryParts() :
    n2.a_2,
    u2.d_2,
    z2.d_2,
    w2.a_2,
    f0_2,
    de.f,
    y1.a_2 {

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun k(container: oe.c_2): Any = yf.d_2(container.e(yf.h_2::class.java), 0)

    /**
     * Each known result code maps to its name. Code 9 and any unlisted code map to an empty
     * message.
     */
    override fun l(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors along with data. For example, code 7 logs
        // "RESULT_IO_EXCEPTION" through Log.e. data must then be null or a Throwable, or the cast
        // throws.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }
}
