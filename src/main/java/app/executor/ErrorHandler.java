/*
 * Receives a Throwable to handle; defaultPool is one shared handler instance.
 */
package app.executor;

import app.handlers.DefaultErrorHandler;

public interface ErrorHandler {
    DefaultErrorHandler defaultPool = new DefaultErrorHandler(5);

    void handle(Throwable th);
}
