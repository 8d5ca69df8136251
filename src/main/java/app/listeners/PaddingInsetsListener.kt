/*
 * Pads a view by the insets of one kind of system bar plus fixed per-side extras, choosing the bar
 * kind by paddingMode each time insets are applied. The insets are then returned unchanged for
 * further dispatch.
 */
package app.listeners

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener(
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int,
  val paddingMode: Int
) : OnApplyWindowInsetsListener {
  public override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Mode 0 uses navigation bars, 1 status bars, and any other value all system bars; for
    // example, a 24px top status inset with top = 8 gives 32px top padding.
    when (paddingMode) {
      0 -> {
        val navigationBars: Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(navigationBars.left + left, navigationBars.top + top, navigationBars.right + right, navigationBars.bottom + bottom)
      }
      1 -> {
        val statusBars: Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(statusBars.left + left, statusBars.top + top, statusBars.right + right, statusBars.bottom + bottom)
      }
      else -> {
        val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left + left, systemBars.top + top, systemBars.right + right, systemBars.bottom + bottom)
      }
    }
    return insets
  }
}
