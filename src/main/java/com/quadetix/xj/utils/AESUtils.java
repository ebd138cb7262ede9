/*
 * Encrypts text with AES in CBC mode with PKCS5 padding, using one of two fixed key and IV pairs.
 * Both public methods delegate to encrypt, which returns single-line Base64.
 */
package com.quadetix.xj.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密工具：登录密码用 KEY/IV，银行卡号用 KEY2/IV2，结果为 Base64（NO_WRAP）。
 * The server decrypts with the same constants, so changing one breaks login and card binding.
 */
public class AESUtils {
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String KEY = "qdx7Lg2Pw9Rt4Ks1";//登录密码
    public static final String IV = "vB3nM8cZ5xH2jF6a";
    public static final String KEY2 = "Tk4pW9sD2mQ7rL1e";//银行卡号
    public static final String IV2 = "Yh6gN3bV8cX5zA0u";

    /**
     * 加密登录密码
     */
    public static String Encrypt(String content) throws Exception {
        return encrypt(content, KEY, IV);
    }

    /**
     * 加密银行卡号
     */
    public static String Encrypt2(String content) throws Exception {
        return encrypt(content, KEY2, IV2);
    }

    private static String encrypt(String content, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Key and IV are the UTF-8 bytes of the constants. Each constant is 16 ASCII characters,
        // which gives a 128-bit key and the 16-byte IV that CBC needs.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP leaves out line breaks, so the result can be sent as one field value.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
