/*
 * Activity built on MviActivity with BootstrapComponent as its component type; injection fills its
 * BootstrapDependencies field.
 */
package com.evtetec.bootstrap.activity.bootstrap

import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapComponent
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies
import com.evtetec.mvi.MviActivity
import javax.inject.Inject

class BootstrapActivity : MviActivity<BootstrapComponent>() {

    @Inject
    lateinit var dependencies: BootstrapDependencies

}
