// Stand-in for the Facebook SDK's GraphRequestAsyncTask (no network here).
package com.facebook;

import java.util.concurrent.Executor;

/** Runs a batch: with no network each request's callback gets a failed response. */
public class GraphRequestAsyncTask {
    private final GraphRequestBatch batch;

    public GraphRequestAsyncTask(GraphRequestBatch batch) {
        this.batch = batch;
    }

    public GraphRequestAsyncTask executeOnExecutor(Executor executor) {
        executor.execute(() -> {
            for (GraphRequest r : batch) {
                if (r.callback != null) r.callback.onCompleted(new GraphResponse("No network: " + r.graphPath));
            }
        });
        return this;
    }
}
