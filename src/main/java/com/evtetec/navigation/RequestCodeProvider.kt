/*
 * Marks arguments that carry a request code, which makes the activity and fragment navigators
 * start for a result.
 */
package com.evtetec.navigation

interface RequestCodeProvider {
    val requestCode: Int
}
