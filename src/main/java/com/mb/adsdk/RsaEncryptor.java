/*
 * RSA-encrypts a string with a Base64 public key and returns Base64 ciphertext, through one lazily
 * created shared instance.
 */
package com.mb.adsdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    public static RsaEncryptor instance;

    /**
     * Decodes the key as X.509, encrypts the UTF-8 bytes with PKCS#1 v1.5 padding and returns
     * Base64 without line breaks. That padding limits input to the key size minus 11 bytes, for
     * example 245 bytes with a 2048-bit key. Any failure, including longer data, yields "".
     */
    public String encrypt(String publicKeyBase64, String data) throws Exception {
        String msg = "";
        try {
            byte[] decodedKey = Base64.decode(publicKeyBase64, Base64.DEFAULT);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedData = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));

            msg =  Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        }catch (Exception ex){
        }
        return msg;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static RsaEncryptor getInstance() {
        if (instance == null) {
            instance = new RsaEncryptor();
        }
        return instance;
    }
}
