// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. The engine's
// base activity: it knows the activity in front, keeps the context it was given before the locale
// wrapping, and hands activity results to a registered handler.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    private static Activity currentActivity;
    private static ResultHandler resultHandler;

    /** The context handed to attachBaseContext, before the locale wrapping. */
    public Context primaryBaseActivity;

    public interface ResultHandler {
        boolean handle(int requestCode, int resultCode, Intent data);
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    /** Whether a fragment transaction can still be committed without state loss. */
    public boolean canChangeFragmentManagerState() {
        return !isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved();
    }

    /** A context like base whose resources use the given locale. */
    public Context updateLocaleFormat(Context base, Locale locale) {
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentActivity == this) currentActivity = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = resultHandler;
        if (handler != null && handler.handle(requestCode, resultCode, data)) return;
        super.onActivityResult(requestCode, resultCode, data);
    }
}
