package instrument

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the stored report files of one kind: 9 crash-shield reports, any other kind error reports.
 */
class InstrumentFileFilter(val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        val prefix = if (kind == 9) "crash_shield_" else "error_log_"
        return name.startsWith(prefix) && name.endsWith(".json")
    }
}
