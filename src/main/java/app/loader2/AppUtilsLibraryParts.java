// library parts of AppUtils that can't compile here: reads of private Glide, androidx.core and Firebase components internals (GlideContext's experiments, the registry's parser list, ViewCompat's view-state map, Component.Builder's type and factory fields, the package-private LibraryVersion); left out of the build
package app.loader2;

import android.content.Context;
import android.view.View;

import bitmap.HeaderParser;

import com.bumptech.glide.i_2;

import component.ComponentBuilder;
import component.ComponentSpec;
import component.Requirement;

import componentfactory.ValueFactory;

import experiments.FeatureFlags;

import headers.HeaderParserRegistry;

import java.util.WeakHashMap;

import support.VersionComponentFactory;
import support.VersionInfo;

import version.VersionReader;

import viewsupport.ViewSupport;

final class AppUtilsLibraryParts {
    /** The parts of createGlideRegistry that read Glide's private state. */
    public static boolean glideRegistryInternals(com.bumptech.glide.f glideContext, i_2 registry, HeaderParser headerParser, int sdk) {
        FeatureFlags experiments = glideContext.h;
        HeaderParserRegistry parserRegistry = registry.g;
        synchronized (parserRegistry) {
            parserRegistry.parsers.add(headerParser);
        }
        return sdk >= 28 && experiments.flags.containsKey(com.bumptech.glide.c_2.class);
    }

    public static boolean isRtl(View view) {
        WeakHashMap weakHashMap = ViewSupport.viewStates;
        // Direction 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1;
    }

    /**
     * This component yields one fixed VersionInfo made from the two strings. It declares no
     * requirements.
     */
    public static ComponentSpec buildComponent(String logTag, String msg) {
        VersionInfo versionInfo = new VersionInfo(logTag, msg);
        ComponentBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.factory = new ValueFactory(versionInfo, 1);
        return builder.build();
    }

    /**
     * Unlike buildComponent, this declares Context as required, so the container must supply a
     * Context before VersionComponentFactory can build the VersionInfo.
     */
    public static ComponentSpec createLoaderComponent(String logTag, VersionReader versionReader) {
        ComponentBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.add(Requirement.required(Context.class));
        builder.factory = new VersionComponentFactory(logTag, versionReader, 0);
        return builder.build();
    }
}
