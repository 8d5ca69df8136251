package android.support.v4.media;

/**
 * Outlined string concat of the binding mapper.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Returns prefix followed by tag.
     */
    public static String l(Object tag, String prefix) {
        return prefix + tag;
    }
}
