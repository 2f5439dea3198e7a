package core.text.codec;

/** Another name of the string-hiding runtime; see k.c.b.a. */
public class StringDecoder {
    public static String decode(long id) {
        return k.c.b.a.a(id);
    }
}
