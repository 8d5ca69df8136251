package callback

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData

/**
 * Upload callback of the stored instrument reports: mode 0 holds one crash-shield report, any
 * other mode a list of error reports. Sent reports are deleted; failed ones stay for a later try.
 */
class InstrumentCallback(val data: Any, val mode: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error != null) return
        when (mode) {
            0 -> InstrumentUtility.a((data as InstrumentData).fileName)
            else -> (data as List<*>).forEach { InstrumentUtility.a((it as ErrorReportData).a) }
        }
    }
}
