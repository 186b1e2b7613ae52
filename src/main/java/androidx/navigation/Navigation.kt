package androidx.navigation

import android.view.View

/**
 * Return the navigation controller associated with this View.
 */
fun View.findNavController(): NavController {
	// Throws IllegalStateException when neither this view nor any parent has a NavController set.
	return Navigation.findNavController(this)
}
