package com.mb.adsdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求协议的加密：AES（密钥取 SHA-256 的前 16 字节）输出 Base64，随机数用 HmacSHA256 输出十六进制。
 */
public class CryptoHelper {

    public static CryptoHelper instance;

    /**
     * Created on first use. Synchronized so that concurrent first calls share one instance.
     */
    public synchronized static CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    public String encrypt(String key, String data) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Only the first 16 of the 32 digest bytes are used, giving an AES-128 key. ECB uses no
        // IV, so equal input always gives equal output.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, 0, 16, "AES"));
        // Padded output is a multiple of 16 bytes. For example, 5 bytes become 16 bytes, or 24
        // Base64 characters.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String encryptNonce(String key, String nonce) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder builder = new StringBuilder();
        for (byte b : mac.doFinal(nonce.getBytes(StandardCharsets.UTF_8))) {
            // Two lowercase hex digits per byte, so the 32-byte MAC gives 64 characters.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
