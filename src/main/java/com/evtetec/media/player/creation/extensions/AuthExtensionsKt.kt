/*
 * Maps data-source media models onto the authorizer's types. Each authentication type is
 * translated to its singleton authenticator, and a media item becomes a MediaContent2 that carries
 * the translated list.
 */
package com.evtetec.media.player.creation.extensions

import com.evtetec.media.authentication.authenticator.DefaultAuthenticationType
import com.evtetec.media.authentication.authenticator.SingletonAuthenticationTypeD as DirectAuthenticationType
import com.evtetec.media.authentication.authenticator.SingletonAuthenticationTypeE as IspAuthenticationType
import com.evtetec.media.authentication.authenticator.SingletonAuthenticationTypeF as MvpdAuthenticationType
import com.evtetec.media.authentication.authenticator.SingletonAuthenticationTypeH as OpenAuthenticationType
import com.evtetec.media.authentication.authorizer.model.MediaContent2
import com.evtetec.media.datasource.model.AuthenticationType
import com.evtetec.media.datasource.model.MediaItem

/**
 * The when has no else branch, so it must cover every enum constant. A new data-source constant
 * will not compile until it gets a mapping here.
 */
fun AuthenticationType.toAuthenticator(): com.evtetec.media.authentication.authenticator.AuthenticationType {
    return when (this) {
        AuthenticationType.NONE -> DefaultAuthenticationType
        AuthenticationType.DIRECT -> DirectAuthenticationType
        AuthenticationType.ISP -> IspAuthenticationType
        AuthenticationType.MVPD -> MvpdAuthenticationType
        AuthenticationType.OPEN -> OpenAuthenticationType
    }
}

/**
 * The network name and resource id are both null when the item has no network. The mapped
 * authentication list keeps the item's order and any duplicates.
 */
fun MediaItem.toAuthorizerModel(): MediaContent2 =
    MediaContent2(
        authenticationTypes = authenticationTypes.map { it.toAuthenticator() },
        id = id,
        title = title,
        network = network?.name,
        resourceId = network?.resourceId,
        // the rating is read but not passed on
        rating = rating.let { null },
    )
