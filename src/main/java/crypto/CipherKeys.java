package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.context.AppContextHolder;

/**
 * The AES key with which the app encrypts what it stores itself (the cloud API key). The key is
 * made at random on first use on this install and kept in the app's private preferences; no key
 * is built in.
 */
public final class CipherKeys {
    private static final String PREFS = "cipher_keys";
    private static final String KEY_NAME = "aes_key";
    private static final int IV_LENGTH = 12;

    /** The install's AES key, 32 bytes. */
    public static final byte[] key = loadKey();

    private CipherKeys() {
    }

    private static byte[] loadKey() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            return bytes;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_NAME, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        return bytes;
    }

    /**
     * Decrypts upper-case hex made with {@link #key} under AES/GCM, the first 12 bytes being the
     * IV. Throws when the text was not made so.
     */
    public static String decrypt(String hex) throws Exception {
        int n = hex.length() / 2;
        byte[] data = new byte[n];
        for (int i = 0; i < n; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        if (n <= IV_LENGTH) {
            throw new IllegalArgumentException("no cipher text");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, n - IV_LENGTH));
    }
}
