package k.c.b;

/**
 * Stand-in for the app's string-hiding runtime, which is not part of these sources. It decodes
 * nothing: every hidden string reads as its id's decimal text, a token.
 */
public class a {
    public static String a(long id) {
        return String.valueOf(id);
    }
}
