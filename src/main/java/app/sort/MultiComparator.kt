/*
 * Provides one Comparator whose ordering is chosen by kind, covering files, byte arrays,
 * crash-report attributes and timestamped instrument or error-report data. Several kinds sort in
 * descending order by comparing the second operand against the first.
 */
package app.sort

import com.chartboost.sdk.impl.g4
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File
import java.util.Comparator

class MultiComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                // Operands swapped, so names sort in reverse: "b.log" comes before "a.log".
                return (o2 as File).name.compareTo((o1 as File).name)
            }
            1 -> {
                // Only the leading CrashlyticsReportPersistence.f characters of each name take
                // part.
                return (o1 as File).name.substring(0, CrashlyticsReportPersistence.f)
                    .compareTo((o2 as File).name.substring(0, CrashlyticsReportPersistence.f))
            }
            2 -> {
                val a = o1 as ByteArray
                val b = o2 as ByteArray

                // Shorter arrays sort first. Equal lengths compare byte by byte as signed values,
                // so [1, 2] against [1, 5] gives -3, and 0xFF, being -1, sorts before 0x01.
                if (a.size == b.size) {
                    for (i in a.indices) {
                        if (a[i] != b[i]) return a[i] - b[i]
                    }
                    return 0
                }
                return a.size - b.size
            }
            3 -> {
                // Swapped operands put the most recently modified file first.
                return (o2 as File).lastModified().compareTo((o1 as File).lastModified())
            }
            4 -> {
                return ((o1 as CrashlyticsReport.CustomAttribute).b()).compareTo((o2 as CrashlyticsReport.CustomAttribute).b())
            }
            5 -> {
                return g4.a(o1 as File, o2 as File)
            }
            6 -> {
                val data = o1 as InstrumentData
                val other = o2 as InstrumentData
                var result = 0
                // Skipped while the crash shield has flagged ANRHandler
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    // A null timestamp on o1 gives -1, and a null only on o2 gives 1. Otherwise
                    // o2's timestamp is compared with o1's, so with o1 at 5 and o2 at 9 the result
                    // is 1 and 9 sorts first.
                    try {
                        result = data.timestamp?.let { second ->
                            other.timestamp?.compareTo(second) ?: 1
                        } ?: -1
                    } catch (e: Throwable) {
                        // Any throwable is reported to the crash shield for ANRHandler, and the
                        // pair is treated as equal.
                        CrashShieldHandler.a(ANRHandler::class.java, e)
                    }
                }
                return result
            }
            7 -> {
                val data = o1 as InstrumentData
                val other = o2 as InstrumentData
                // Same null handling and descending order as kind 6, without the crash shield.
                return data.timestamp?.let { second ->
                            other.timestamp?.compareTo(second) ?: 1
                        } ?: -1
            }
            else -> {
                val data = o1 as ErrorReportData
                val other = o2 as ErrorReportData
                return data.timestamp?.let { second ->
                            other.timestamp?.compareTo(second) ?: 1
                        } ?: -1
            }
        }
    }
}
