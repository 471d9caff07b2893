package util

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

/** The app's default preferences, as the settings screens write them. */
fun Fragment.sharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
