/*
 * Keeps a view's margins clear of the navigation bars. Each time window insets are applied, it
 * sets each margin to the bar inset on that side plus a fixed extra, then passes the insets on
 * unchanged.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class MarginInsetsListener(
  marginLayoutParams: ViewGroup.MarginLayoutParams,
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int
) : OnApplyWindowInsetsListener {
  val layoutParams: ViewGroup.LayoutParams = marginLayoutParams

  public override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val navigationBars: Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
    val lp: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // Example: a 48px bottom bar inset with bottom = 16 gives a 64px bottom margin.
    lp.setMargins(navigationBars.left + left, navigationBars.top + top, navigationBars.right + right, navigationBars.bottom + bottom)
    v.setLayoutParams(layoutParams)
    return insets
  }
}
