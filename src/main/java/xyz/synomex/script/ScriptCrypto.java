package xyz.synomex.script;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ScriptCrypto {

    private ScriptCrypto() {
    }

    private static final String KEY_HEAD = "";

    private static String shiftString() {
        return "";
    }

    private static final String LOG_KEY_HEAD = "";

    private static final byte[] HEX_KEY = {};

    public static String logKey() {
        return LOG_KEY_HEAD + "";
    }

    public static String md5(String input) {
        try {
            MessageDigest d = MessageDigest.getInstance("");
            d.update(input.getBytes(StandardCharsets.UTF_8));
            return String.format("", new BigInteger(1, d.digest()));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String decryptLine(String line) {
        String prefix = "decrypt - \"";
        String suffix = "";
        String t = line.trim();
        if (!t.startsWith(prefix) || !t.endsWith(suffix) || t.length() <= "decrypt - \"\"".length()) {
            return null;
        }
        String prop = "";
        String value = "";
        String cipherB64 = t.split(value)[1];
        String aesKey = KEY_HEAD + prop + "";
        String plain;
        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            plain = new String(c.doFinal(Base64.getDecoder().decode(cipherB64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
        String unwrapped = decryptHex(plain);
        return unwrapped.isEmpty() ? null : unwrapped;
    }

    public static String trailer(String d) {
        if (d.length() <= 32) return null;
        return d.substring(d.length() - 32);
    }

    public static String source(String d) {
        if (d.length() <= 32) return null;
        return d.substring(0, d.length() - 32);
    }

    private static int hexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        return 0;
    }

    // First byte seeds the chained XOR; the rest is hex payload decoded with the derived key.
    public static String decryptHex(String hex) {
        if (hex == null || hex.length() < 2) return "";
        String payload = hex.substring(2);
        if (payload.length() % 2 != 0) return "";
        String metaHex = hex.substring(0, 2);
        byte meta = (byte) ((hexDigit(metaHex.charAt(0)) << 4) | hexDigit(metaHex.charAt(1)));

        int n = payload.length() / 2;
        byte[] data = new byte[n];
        for (int i = 0; i < n; i++) {
            char hi = payload.charAt(i * 2);
            char lo = payload.charAt(i * 2 + 1);
            int h = hexDigit(hi);
            int l = hexDigit(lo);
            data[i] = (byte) ((h << 4) | l);
        }

        byte[] out = new byte[data.length];
        char prev = (char) meta;
        char offset = (char) (shiftString().length() + 21);
        byte[] k2 = new byte[HEX_KEY.length];
        for (int i = 0; i < HEX_KEY.length; i++) k2[i] = (byte) (((HEX_KEY[i] & 0xFF) - 29) & 0xFF ^ 0x6D);
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xFF;
            int kb = k2[i % k2.length] & 0xFF;
            int crypt = (b ^ kb);
            crypt = (crypt - offset) & 0xFF;
            crypt ^= (prev & 0xFF);
            out[i] = (byte) (crypt & 0xFF);
            prev = (char) data[i];
        }
        String result = new String(out, StandardCharsets.UTF_8);
        return result.replace("size * 0.05506", "size * 0.051");
    }

}
