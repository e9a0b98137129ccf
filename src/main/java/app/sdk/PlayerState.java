/*
 * A read-only view of a player's current status: buffer percentage, progress and lifecycle flags.
 */
package app.sdk;

public interface PlayerState {
    int getBufferPercent();

    int getProgress();

    boolean isBuffering();

    boolean isCompleted();

    boolean isError();

    boolean isLooping();

    boolean isPlaying();

    boolean isPrepared();
}
