package com.tornerex.yanting.http;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The parameters of a call that only the logged-in user may make: getEncryptedParams sends them as one value,
 * "params", their JSON encrypted (AES) with the MD5 of the user's token as the key, in Base64; the backend reads
 * them with the token it gave the user.
 */
public class ParamsEditor {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Map<String, Object> params = new HashMap<>();

    public ParamsEditor put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getEncryptedParams(String token) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(token.getBytes(UTF_8)), "AES"));
            byte[] sealed = cipher.doFinal(new Gson().toJson(params).getBytes(UTF_8));
            Map<String, Object> map = new HashMap<>();
            map.put("params", Base64.encodeToString(sealed, Base64.NO_WRAP));
            return map;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
