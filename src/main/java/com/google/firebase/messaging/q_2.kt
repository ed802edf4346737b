package com.google.firebase.messaging

import android.view.View
import app.profile.ProfileFragment
import eu.garlatra.domain.requestBodies.EditUserRequestBody

/**
 * The app's own class (moved here by the shrinker), two merged roles: CustomDrawerItem's binding
 * (root, row, icon, label), and the profile's save action, which sends the entered names and email.
 */
class q_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val root: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?
) : () -> Unit {

    constructor(root: View, d: Any?, e: Any?, f: Any?, kind: Int) : this(kind, root, d, e, f)

    constructor(fragment: ProfileFragment, firstName: String?, lastName: String?, email: String?) :
        this(-1, fragment, firstName, lastName, email)

    /** The save action: shows loading and saves the entered values with the page's switches. */
    override fun invoke() {
        val fragment = root as ProfileFragment
        fragment.requireBaseActivity().showLoading()
        val binding = fragment.binding!!
        fragment.viewModel.editUser(
            EditUserRequestBody(
                d as String?,
                e as String?,
                f as String?,
                binding.ownVehicleSwitch.isChecked,
                binding.autoSubmitSwitch.isChecked
            )
        )
    }
}
