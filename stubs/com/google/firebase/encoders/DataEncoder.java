// Stand-in for Firebase encoders' DataEncoder.
package com.google.firebase.encoders;

/** Encodes an object as text. */
public interface DataEncoder {
    String encode(Object o);
}
