/*
 * Creates a container fragment that carries the given container as a parcelable argument.
 */
package com.evtetec.commerce.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtetec.commerce.container.view.item.CommerceContainer

fun newInstance(commerceContainer: CommerceContainer): Fragment {
    val fragment = CommerceContainerFragment()

    val args = Bundle()
    // Arguments set here stay in the Bundle that Android restores when the fragment is recreated.
    args.putParcelable("ARGUMENT_CONTAINER", commerceContainer)
    fragment.arguments = args
    return fragment
}
