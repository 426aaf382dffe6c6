// Part of the bank server stand-in (see BankServer): the envelope every service answers in
// (ResponseObject: Status, Error, Messages, RefreshAccounts, Result) and the app's encryption
// (security.FetchSecretTask: Base64 of a 12-byte IV + AES-GCM, key = SHA-256 of the app key text
// + an optional suffix), read and written with the same key the app gets from keysCore.
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Wire {

    private Wire() {
    }

    public static JsonObject ok(JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Status", "Ok");
        envelope.addProperty("RefreshAccounts", false);
        envelope.add("Messages", new JsonArray());
        envelope.add("Result", result == null ? new JsonObject() : result);
        return envelope;
    }

    public static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        error.addProperty("Message", message);
        error.addProperty("VisibleToHuman", true);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Status", "NOk");
        envelope.addProperty("RefreshAccounts", false);
        envelope.add("Error", error);
        return envelope;
    }

    /** The app's encrypt key text: the same keysCore setting the app's native stand-in reads. */
    public static String appKey() {
        String value = System.getProperty("keysCore.getCoreEncryptKeyText");
        if (value == null) {
            value = System.getenv("KEYSCORE_getCoreEncryptKeyText");
        }
        return value == null ? "" : value;
    }

    /** Null when the data is not a text this key encrypted. */
    public static String decrypt(String data, String keyText) {
        if (data == null) {
            return null;
        }
        try {
            byte[] in = Base64.getMimeDecoder().decode(data);
            if (in.length <= 12) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(keyText), new GCMParameterSpec(128, Arrays.copyOfRange(in, 0, 12)));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String encrypt(String text, String keyText) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(keyText), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec key(String keyText) throws GeneralSecurityException {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyText.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    /** A JSON object from name/value pairs (String, Number, Boolean, JsonElement or null). */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value == null) {
                continue;
            } else if (value instanceof JsonElement) {
                o.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                o.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(name, (Boolean) value);
            } else {
                o.addProperty(name, value.toString());
            }
        }
        return o;
    }

    public static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) {
            a.add(item);
        }
        return a;
    }

    /** An amount as the services write it: two decimals, dot separator. */
    public static String amount(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
