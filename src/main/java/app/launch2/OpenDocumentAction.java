/*
 * A deferred action for the splash screen that starts the document screen for a uri and then
 * closes the splash. Mode 0 retries with a uri-less intent when the first start throws
 * SecurityException, and any other mode makes one attempt.
 */
package app.launch2;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.adapters.IntentFactory;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity;

public final class OpenDocumentAction implements Function0 {
    public final int mode;
    public final SplashMainActivity activity;
    public final Uri uri;
    public final int flags;

    public OpenDocumentAction(SplashMainActivity splashMainActivity, Uri uri, int flags, int mode) {
        this.mode = mode;
        this.activity = splashMainActivity;
        this.uri = uri;
        this.flags = flags;
    }

    // Falls back to the plain intent when the uri can't be accessed.
    private static Unit openWithFallback(SplashMainActivity splashMainActivity, Uri uri, int flags) {
        IntentFactory companion = SplashMainActivity.launcher;
        try {
            int defaultState = MainDocumentActivity.defaultState;
            splashMainActivity.startActivity(IntentFactory.createUriIntent(splashMainActivity, uri, flags));
        } catch (SecurityException e) {
            int defaultState = MainDocumentActivity.defaultState;
            // The fallback passes null in place of the uri, plus a fixed last argument of 2.
            splashMainActivity.startActivity(IntentFactory.createIntent(splashMainActivity, null, flags, 2));
        } finally {
            // The finally block closes the splash whether the first start succeeds, the fallback
            // runs, or the fallback itself throws. An exception other than SecurityException still
            // propagates, but only after finish.
            splashMainActivity.finish();
        }
        return Unit.INSTANCE;
    }

    private static Unit open(SplashMainActivity splashMainActivity, Uri uri, int flags) {
        IntentFactory companion = SplashMainActivity.launcher;
        int defaultState = MainDocumentActivity.defaultState;
        // There is no catch here, so an exception from this start propagates and the finish on the
        // next line is skipped, leaving the splash open.
        splashMainActivity.startActivity(IntentFactory.createUriIntent(splashMainActivity, uri, flags));
        splashMainActivity.finish();
        return Unit.INSTANCE;
    }

    @Override // app.functions.BackListener
    public final Object invoke() {
        Unit result;
        switch (this.mode) {
            case 0:
                result = openWithFallback(this.activity, this.uri, this.flags);
                return result;
            default:
                result = open(this.activity, this.uri, this.flags);
                return result;
        }
    }
}
