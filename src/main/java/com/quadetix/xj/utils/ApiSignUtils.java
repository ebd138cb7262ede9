/*
 * Builds the app-authorize request header from the current time in milliseconds and a SHA-256 hex
 * digest of the path joined with that same timestamp. Each call returns a new one-entry map.
 */
package com.quadetix.xj.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口签名：app-authorize = 时间戳 + ":" + SHA-256(路径 + 时间戳) 的十六进制
 */
public class ApiSignUtils {

    public static Map<String, String> createSign(String path) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        // The timestamp appears in clear text and inside the hash, so the receiver can recompute
        // the digest. Example: path p at time t gives "t:" followed by the 64-character hex of
        // sha256 of "pt".
        map.put("app-authorize", timestamp + ":" + sha256(path + timestamp));
        return map;
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0–255, and %02x pads it to two lowercase hex
                // digits, so 32 bytes become 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
