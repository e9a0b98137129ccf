/*
 * Builds the measurement client only when the platform reports ad services version 5 or higher,
 * and declares the three asynchronous operations that client offers. obtain logs the detected
 * version, then wraps a SystemMeasurementManager in MeasurementManagerImpl. On any older platform
 * it returns null, so callers must check the result before calling the abstract methods.
 */
package app.measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import app.util.CommonUtilsKt;

public abstract class MeasurementManager {
    public static final MeasurementManagerImpl obtain(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        StringBuilder builder = new StringBuilder("AdServicesInfo.version=");
        int i = Build.VERSION.SDK_INT;
        adservices.AdServicesInfo adServicesInfo = adservices.AdServicesInfo.INSTANCE;
        // Below SDK level 30 the version is never queried, and 0 is logged in its place.
        builder.append(i >= 30 ? adServicesInfo.version() : 0);
        Log.d("MeasurementManager", builder.toString());
        MeasurementManagerImpl measurementManagerImpl = null;
        // The SDK check is repeated before the version test. For example, level 30 with version 4
        // gives null, while version 5 or higher gives a manager.
        measurementapi.SystemMeasurementManager manager = (i >= 30 ? adServicesInfo.version() : 0) >= 5 ? new measurementapi.SystemMeasurementManager(context) : null;
        if (manager != null) {
            measurementManagerImpl = new MeasurementManagerImpl(manager);
        }
        return measurementManagerImpl;
    }

    public abstract future.FutureResult getMeasurementStatus();

    public abstract future.FutureResult registerSource(Uri uri, InputEvent inputEvent);

    public abstract future.FutureResult registerTrigger(Uri uri);
}
