/*
 * Callbacks a player sends to observers as its state changes. Each one carries the PlayerState, so
 * a listener can query the current playback flags. onUpdate is overloaded for int, long, boolean
 * and PlaybackInfo payloads, whose meaning is set by the caller.
 */
package app.sdk;

import app.media.PlaybackInfo;

public interface PlayerListener {
    void onPause(PlayerState playerState);

    void onPlay(PlayerState playerState);

    void onPlay(PlayerState playerState, int first);

    void onPrepared(PlayerState playerState);

    void onStop(PlayerState playerState);

    void onUpdate(PlayerState playerState);

    void onUpdate(PlayerState playerState, int first);

    void onUpdate(PlayerState playerState, int first, int second);

    void onUpdate(PlayerState playerState, int first, int second, int third);

    void onUpdate(PlayerState playerState, long first);

    void onUpdate(PlayerState playerState, long first, long second);

    void onUpdate(PlayerState playerState, PlaybackInfo info);

    void onUpdate(PlayerState playerState, boolean flag);
}
