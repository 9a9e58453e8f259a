package braroza.ultimate.android.l.theme.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES obfuscation of stored licence values, with a key made from the salt, the package name and
 * the device id, so a value copied to another app or device does not read back.
 */
public final class Obfuscator {

    private static final byte[] IV = new byte[16];
    private static final String HEADER = "licensing.Obfuscator-1|";
    private final SecretKey key;

    public Obfuscator(byte[] salt, String packageName, String deviceId) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // PBKDF2 over package name plus device id, with the salt, 1024 rounds and a 256-bit
            // key. Changing any of these makes every stored value unreadable.
            PBEKeySpec spec = new PBEKeySpec((packageName + deviceId).toCharArray(), salt, 1024, 256);
            key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String obfuscate(String original, String name) {
        try {
            byte[] plain = (HEADER + name + original).getBytes(StandardCharsets.UTF_8);
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return the stored value, or null when it is absent or was not made here for that name. */
    public String unobfuscate(String obfuscated, String name) {
        if (obfuscated == null) {
            return null;
        }
        try {
            String plain = new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(obfuscated, Base64.DEFAULT)),
                    StandardCharsets.UTF_8);
            // A wrong key usually fails the padding check and reaches the catch. This prefix test
            // rejects the rest, including values saved under another name.
            return plain.startsWith(HEADER + name) ? plain.substring(HEADER.length() + name.length()) : null;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, new IvParameterSpec(IV));
        return cipher;
    }
}
