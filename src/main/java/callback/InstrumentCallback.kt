package callback

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.errorreport.ErrorReportData

/**
 * Deletes sent reports once the upload answered without error: mode 0 one crash-shield report,
 * mode 1 a list of error reports.
 */
class InstrumentCallback(private val data: Any, private val mode: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error != null) return
        when (mode) {
            0 -> (data as InstrumentData).clear()
            else -> (data as List<*>).forEach { (it as ErrorReportData).clear() }
        }
    }
}
