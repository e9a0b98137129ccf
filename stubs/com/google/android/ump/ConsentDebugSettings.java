// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not
// served): only the members the app calls. Debug settings (test devices, geography) change nothing here.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    private final List<String> testDeviceHashedIds;

    ConsentDebugSettings(Builder builder) { this.testDeviceHashedIds = new ArrayList<>(builder.testDeviceHashedIds); }

    public boolean isTestDevice() { return !testDeviceHashedIds.isEmpty(); }

    public static class Builder {
        final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) { }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(this); }
    }
}
