package app.listeners;

import com.google.android.ump.FormError;

/** Told when gathering the user's consent has ended, with the error if it failed (null if none). */
public interface ConsentGatheringListener {
    void onComplete(FormError error);
}
