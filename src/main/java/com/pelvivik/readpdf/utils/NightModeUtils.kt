/*
 * Toggles the app's night mode and stores the chosen mode as a preference so it persists.
 */
package com.pelvivik.readpdf.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.pelvivik.readpdf.utils.persistence.Preference

object NightModeUtils {
  var nightMode by Preference("NIGHT_MODE", AppCompatDelegate.getDefaultNightMode())
  fun applyNightMode(context: Context) {
    // Any saved mode other than YES or UNSPECIFIED, such as NO or follow-system, becomes YES.
    val currentMode = nightMode
    // Switches to the opposite of the mode currently in effect.
    var mode = AppCompatDelegate.MODE_NIGHT_YES
    // With no saved choice, the system's current UI night flag decides: a dark system switches to
    // light, and a light one switches to dark.
    if (currentMode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
      val isSystemNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
      mode = if (isSystemNightMode) {
        AppCompatDelegate.MODE_NIGHT_NO
      } else {
        AppCompatDelegate.MODE_NIGHT_YES
      }
    } else if (currentMode == AppCompatDelegate.MODE_NIGHT_YES) {
      mode = AppCompatDelegate.MODE_NIGHT_NO
    }
    ActivityLifeTracker.homePending.set(true)
    AppCompatDelegate.setDefaultNightMode(mode)
    nightMode = mode
  }
}
