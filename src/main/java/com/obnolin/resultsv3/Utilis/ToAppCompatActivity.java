/*
 * Compares the SHA-1 of the app's package name with a fixed hex digest and throws if they differ,
 * so the app stops when it runs under any other package name. packageSha1Hex hashes the name as
 * ISO-8859-1 bytes, and toHex renders the digest as lowercase hex, two characters per byte.
 */
package com.obnolin.resultsv3.Utilis;

import android.content.Context;

import java.security.MessageDigest;

public class ToAppCompatActivity {
    static Context context;

    public static void Open(Context context) {
        ToAppCompatActivity.context = context;
        // packageSha1Hex reads the static context, so it must be assigned first.
        String sha1Hex = packageSha1Hex();
        if (!sha1Hex.equals("487541d66fe8a3ed5f06399dcc8d385238fc5962")) {

            throw new RuntimeException("");
        }
    }

    /**
     * Each byte yields its high nibble and then its low nibble, and the loop runs exactly twice
     * per byte. For example, 0x3F becomes "3" and then "f", and a 20-byte SHA-1 digest gives 40
     * characters.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            int i = (b >>> 4) & 0x0f;
            int j = 0;
            while (true) {
                if ((i >= 0) && (i <= 9)) {
                    sb.append((char) ('0' + i));
                } else {
                    sb.append((char) ('a' + (i - 10)));
                }
                i = b & 0x0f;
                if (j >= 1) {
                    break;
                }
                j++;
            }
        }
        return sb.toString();
    }

    public static String packageSha1Hex() {
        byte[] digest = null;
        try {
            String packageName = context.getApplicationContext().getPackageName();
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 maps each ASCII character of a package name to one byte.
            byte[] nameBytes = packageName.getBytes("iso-8859-1");
            md.update(nameBytes, 0, nameBytes.length);
            digest = md.digest();
        } catch (Exception x) {
        }
        return toHex(digest);
    }
}
