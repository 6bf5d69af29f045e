/*
 * Declares the asynchronous source of the home screen's tab list.
 */
package com.evtetec.activity.home.viewmodel.service

import com.evtetec.activity.home.model.Tab
import io.reactivex.Single

interface HomeService {

    fun loadHomeItems(): Single<List<Tab>>

}
