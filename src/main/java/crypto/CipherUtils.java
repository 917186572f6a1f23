/*
 * Callers such as the list and report screens pass stored text through decrypt. The key argument
 * never changes the result, and whatever comes in, null included, comes back as is.
 */
package crypto;

/**
 * The code's string-hiding layer. Nothing is decoded here: each call hands its text back unchanged.
 */
public class CipherUtils {
    public static String encrypt(String key, String s) {
        return s;
    }

    public static String decrypt(String key, String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
