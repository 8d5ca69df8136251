package androidx.datastore.preferences.protobuf;

/**
 * Outlined string concatenation (ResourceFactory).
 */
public final class a_2 {
    /** Joins the four parts in order. */
    public static String k(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
