/*
 * Pooled holder that pairs a MessageDigest with the StateVerifier that Glide's FactoryPools uses
 * to check that a released object is not used again.
 */
package app.imagecache;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class DigestKey implements FactoryPools.Poolable {
    public final StateVerifier buffer = StateVerifier.newInstance();
    public final MessageDigest digest;

    public DigestKey(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.buffer;
    }
}
