// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: request signing (sorted parameters between the secret, hashed).
package com.plv.foundationsdk.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class PLVSignCreator {

    private static final String SIGNATURE_METHOD = "SHA256";

    private PLVSignCreator() {
    }

    public static String getSignatureMethod() {
        return SIGNATURE_METHOD;
    }

    /** secret + the parameters sorted by key as key+value + secret. */
    private static String concat(String secretKey, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(secretKey);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append(e.getValue());
        }
        return sb.append(secretKey).toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String createSign(String secretKey, Map<String, String> params) {
        return digest("SHA-256", concat(secretKey, params)).toUpperCase();
    }

    public static String createSignByMD5(String secretKey, Map<String, String> params, boolean lowerCase) {
        String sign = digest("MD5", concat(secretKey, params));
        return lowerCase ? sign : sign.toUpperCase();
    }

    /** {sign, signatureNonce}: a fresh nonce is added to the parameters before signing. */
    public static String[] createSignWithSignatureNonceEncrypt(String secretKey, Map<String, String> params) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        params.put("signatureNonce", nonce);
        params.put("signatureMethod", SIGNATURE_METHOD);
        return new String[]{createSign(secretKey, params), nonce};
    }
}
