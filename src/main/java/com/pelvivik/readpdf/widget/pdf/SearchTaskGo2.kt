/*
 * Declares an AsyncTask that takes no input, reports Int progress and yields a nullable
 * SearchTaskResult. Each overridden callback throws NullPointerException instead of returning
 * normally, and onProgressUpdate first checks that its first value is non-null.
 */
package com.pelvivik.readpdf.widget.pdf

import android.os.AsyncTask

class SearchTaskGo2 : AsyncTask<Void, Int, SearchTaskResult?>() {


    public override fun onPreExecute() {
        super.onPreExecute()
        throw NullPointerException()
    }

    public override fun doInBackground(vararg params: Void?): SearchTaskResult? {
        throw NullPointerException()
    }
    public override fun onProgressUpdate(vararg values: Int?) {
        checkNotNull(values[0])
        throw NullPointerException()
    }

    public override fun onPostExecute(o: SearchTaskResult?) {
        throw NullPointerException()
    }

    public override fun onCancelled() {
        throw NullPointerException()
    }
}
