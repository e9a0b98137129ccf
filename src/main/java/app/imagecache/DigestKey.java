package app.imagecache;

import app.buffers.BufferHolder;
import app.buffers.KeyBuffer;

import java.security.MessageDigest;

/**
 * Pairs a MessageDigest with one KeyBuffer, created per instance and reused on every getBuffer
 * call.
 */
public final class DigestKey implements BufferHolder {
    public final KeyBuffer buffer = new KeyBuffer();
    public final MessageDigest digest;

    public DigestKey(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final KeyBuffer getBuffer() {
        return this.buffer;
    }
}
