package com.evtetec.abcnews.application.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.helper.activity.ShareResultReceiver
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.telx.session.SessionEventFilter

interface AppSubcomponent {
    val courier: EventChainNode
    val telxSession: SessionEventFilter
    val sessionStore: TelxComponent
    val activityHelper: ShareResultReceiver
    val viewModelProvider: MviTracker

    /**
     * The data source name, key and secret are all handed to the builder before build.
     */
    interface Builder {
        fun setDataSourceName(dataSourceName: String): Builder

        fun setKey(key: String): Builder
        fun setSecret(secret: String): Builder

        fun build(): AppSubcomponent
    }
}
