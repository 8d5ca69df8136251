// Stand-in for the Facebook SDK's GraphRequestBatch.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;

/** Requests sent together. */
public class GraphRequestBatch extends ArrayList<GraphRequest> {
    public GraphRequestBatch(Collection<GraphRequest> requests) {
        super(requests);
    }
}
