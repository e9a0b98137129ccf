package app.entrypoint;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point into the application's singleton component for code that is not injected
 * (EntryPoints.get(context, AppEntryPoint.class)); the component is app.di.AppComponentImpl.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppEntryPoint {
}
