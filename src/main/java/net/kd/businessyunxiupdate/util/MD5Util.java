/*
 * Computes MD5 digests of a UTF-8 string, or of a file streamed in 8 KB chunks, and renders the 16
 * digest bytes as 32 hex characters.
 */
package net.kd.businessyunxiupdate.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为小写十六进制
 */
public class MD5Util {

    private MD5Util() {
    }

    public static String getMD5String(String text) {
        MessageDigest digest = newDigest();
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String getFileMD5String(File file) throws IOException {
        MessageDigest digest = newDigest();
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Wrapping the error in an unchecked exception keeps callers free of
            // NoSuchAlgorithmException; every Java platform is required to provide MD5.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // %02x prints a negative byte as its unsigned value and pads single digits; for
            // example, -1 becomes ff and 10 becomes 0a.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
