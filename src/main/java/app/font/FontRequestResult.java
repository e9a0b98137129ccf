/*
 * Pairs a loaded typeface with a result code; FontRequestCallback treats code 0 as success.
 */
package app.font;

import android.graphics.Typeface;

public final class FontRequestResult {
    public final int resultCode;
    public final Typeface typeface;

    public FontRequestResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
