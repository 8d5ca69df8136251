/*
 * Serves as a one-argument function whose kinds accept a Boolean, View or String; a null or
 * mistyped argument throws from the cast, and every kind but 3 returns Unit.
 */
package app.nav

import android.view.View

// Callbacks that only check their argument; case 3 quotes a string.
class NavigationAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
            p1 as Boolean
        }

            1 -> {
            p1 as Boolean
        }

            2 -> {
            p1 as Boolean

        }

            3 -> {
            val s = p1 as String

            // abc returns as 'abc'.
            return "'$s'"
        }

            4 -> {
            p1 as View
        }

            5 -> {
            p1 as Boolean
        }

            6 -> {
            p1 as View
        }

            7 -> {
            p1 as Boolean
        }

            else -> {
                p1 as Boolean
        }
        }
        return Unit
    }
}
