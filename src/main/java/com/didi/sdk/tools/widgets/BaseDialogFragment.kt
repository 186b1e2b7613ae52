package com.didi.sdk.tools.widgets

import androidx.fragment.app.DialogFragment

/**
 * The app's dialog fragments start from here.
 */
open class BaseDialogFragment : DialogFragment()
