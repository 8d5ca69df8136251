package instrument

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the stored report files: kind 9 crash-shield logs, kind 10 error logs.
 */
class InstrumentFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        val prefix = if (kind == 9) "shield_log_" else "error_log_"
        return name.matches(Regex("^$prefix[0-9]+\\.json$"))
    }
}
