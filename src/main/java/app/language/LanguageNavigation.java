/*
 * Deferred navigation step that runs after the language screen's interstitial. Type 0 restarts
 * into the walkthrough in a fresh task, and any other type starts the screen built by
 * IntentFactory; both pass on the data URI the language screen was opened with.
 */
package app.language;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.reader.manipulation.walk.WalkThoughtActivity;
import app.ui.adapters.IntentFactory;
import kotlin.Unit;

public final class LanguageNavigation implements Function0 {

    public final int type;

    public final LanguageActivity activity;

    public LanguageNavigation(LanguageActivity languageActivity, int n) {
        this.type = n;
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent;
        Unit emptyResult = Unit.INSTANCE;
        int n = this.type;
        LanguageActivity languageActivity = this.activity;
        switch (n) {
            case 0: {
                // The incoming data URI is read before the intent variable is reused for the new
                // intent.
                intent = languageActivity.getIntent();
                Uri uri = intent.getData();
                intent = new Intent(languageActivity, WalkThoughtActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                if (uri != null) {
                    intent.setData(uri);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which gives the walkthrough read
                    // access to the forwarded URI.
                    intent.addFlags(1);
                }
                languageActivity.startActivity(intent);
                break;
            }
            default: {
                languageActivity.startActivity(IntentFactory.createIntent(languageActivity, languageActivity.getIntent().getData(), 0, 4));
            }
        }
        // Returns Unit because Function0 requires a value; the result carries no information.
        return emptyResult;
    }
}
