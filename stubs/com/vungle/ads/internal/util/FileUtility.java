// Stand-in for the Vungle SDK (not served): internal file helper: reads serialized objects from a stream.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class FileUtility {
    /** Opens an ObjectInputStream over the stream. */
    public static ObjectInputStream a(InputStream input) throws IOException {
        return new ObjectInputStream(input);
    }

    public interface ObjectInputStreamProvider {
        ObjectInputStream provideObjectInputStream(InputStream input) throws IOException, ClassNotFoundException;
    }
}
