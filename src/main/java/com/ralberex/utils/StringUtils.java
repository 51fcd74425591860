package com.ralberex.utils;

import java.io.File;
import java.security.SecureRandom;

/**
 * Small string helpers for file names, emptiness checks and hashing.
 */
public class StringUtils {

    private static final String FILENAME_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Returns true if the string is null or has no characters.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Returns the extension of the path's last name, with its dot (".jpg"), or "" when it has none.
     */
    public static String getExtension(String path) {
        int dot = extensionIndex(path);
        return dot < 0 ? "" : path.substring(dot);
    }

    /**
     * Returns the extension of the file's name, with its dot (".jpg"), or "" when it has none.
     */
    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    /**
     * Returns the path without the extension of its last name ("/a/b.jpg" gives "/a/b").
     */
    public static String getBaseFilename(String path) {
        int dot = extensionIndex(path);
        return dot < 0 ? path : path.substring(0, dot);
    }

    /**
     * Returns a random name of the given length made of lower-case letters and digits.
     */
    public static String generateRandomFilename(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(FILENAME_CHARS.charAt(RANDOM.nextInt(FILENAME_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Returns the lower-case hex MD5 digest of the string.
     */
    public static String getMD5Hash(String value) {
        return APIStringUtils.hashString(value);
    }

    // Index of the dot that starts the extension of the last name in the path, or -1.
    private static int extensionIndex(String path) {
        if (path == null) {
            return -1;
        }
        int dot = path.lastIndexOf('.');
        int separator = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return dot > separator ? dot : -1;
    }
}
