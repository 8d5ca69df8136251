package callback

/**
 * The cancel side of a dialog whose closing needs no further work.
 */
class DismissCallback(private val mode: Int) : () -> Unit {
    override fun invoke() {
    }
}
