/*
 * Adapts a font request result to the l0_2 callback: a zero result code sends the typeface through
 * b, while a null result or any nonzero code is reported through a.
 */
package app.font;

import android.os.Handler;
import android.supportv1.v7.widget.l0_2;

public final class FontRequestCallback implements ResultListener {
    public final l0_2 callback;
    /**
     * Fixed at null, so every call on the callback passes a null handler.
     */
    public final Handler handler = null;

    public FontRequestCallback(l0_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        FontRequestResult fontRequestResult = (FontRequestResult) result;
        Handler handler2 = this.handler;
        l0_2 fontCallback = this.callback;
        // A missing result is reported with code 1, the same route a failing code takes.
        if (fontRequestResult == null) {
            fontCallback.a(1, handler2);
        } else if (fontRequestResult.resultCode == 0) {
            fontCallback.b(fontRequestResult.typeface, handler2);
        } else {
            fontCallback.a(fontRequestResult.resultCode, handler2);
        }
    }
}
