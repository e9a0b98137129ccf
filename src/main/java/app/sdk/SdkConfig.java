/*
 * Holds static SDK settings and lazily builds one shared eT configuration when it is first
 * requested.
 */
package app.sdk;

import android.content.Context;

import com.bytedance.sdk.component.Sg.YFl.eT;

import java.util.concurrent.TimeUnit;

public abstract class SdkConfig {
    public static String appId = null;
    public static Context context = null;
    public static eT config = null;
    public static int logLevel = 1;
    public static boolean initialized = false;

    public static eT getConfig() {
        if (config == null) {
            // The configuration is built under the name v_config, with the same 10000-millisecond
            // value passed to three builder calls, and later calls reuse the cached result.
            config = new eT.YFl("v_config").YFl(10000L, TimeUnit.MILLISECONDS).Sg(10000L, TimeUnit.MILLISECONDS).tN(10000L, TimeUnit.MILLISECONDS).YFl();
        }
        return config;
    }
}
