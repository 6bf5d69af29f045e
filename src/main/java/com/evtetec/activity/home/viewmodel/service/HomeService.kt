package com.evtetec.activity.home.viewmodel.service

import com.evtetec.activity.home.model.Tab
import io.reactivex.z

interface HomeService {

    /**
     * Implementations supply the tabs for the home screen; nothing here limits the list size.
     */
    fun loadHomeItems(): z<List<Tab>>

}
