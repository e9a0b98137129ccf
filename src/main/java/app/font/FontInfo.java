/*
 * Immutable description of one font file: its uri, index within a collection file, weight, italic
 * flag and a result code, exposed through public fields and matching getters.
 */
package app.font;

import android.net.Uri;

public final class FontInfo {
    public final boolean italic;
    public final int resultCode;
    public final int ttcIndex;
    public final Uri uri;
    public final int weight;

    public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        // getClass() dereferences uri, so a null uri throws NullPointerException before any field
        // is assigned.
        uri.getClass();
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }

    public final int getTtcIndex() {
        return this.ttcIndex;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isItalic() {
        return this.italic;
    }
}
