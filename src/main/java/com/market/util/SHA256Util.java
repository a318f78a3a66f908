/*
 * Produces lowercase hexadecimal SHA-256 digests, 64 characters long, either of a string's UTF-8
 * bytes or of a file's contents read as a stream.
 */
package com.market.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Util {
    public static String getSHA256(String inputString) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(inputString.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                String hex = Integer.toHexString(0xff & b);
                // Single-digit bytes get a leading zero so each byte takes two characters, e.g.
                // 0x0a becomes "0a" rather than "a".
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String calculateSHA256(String filePath) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Reads 1 KB at a time so large files never need to fit in memory; the stream is closed
        // even when a read throws, and I/O errors propagate to the caller.
        try (FileInputStream fileInputStream = new FileInputStream(filePath)) {
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = fileInputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, byteCount);
            }
        }

        byte[] sha256Bytes = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : sha256Bytes) {
            hexString.append(String.format("%02x", b));
        }
        return hexString.toString();
    }
}
