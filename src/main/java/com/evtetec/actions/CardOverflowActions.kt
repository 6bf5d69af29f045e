/*
 * Holds a fixed set of card action URIs, each parsed once when the object is first used. Every
 * value has scheme card, authority overflow and a single path segment that names the action. Most
 * actions come in opposite pairs, such as read and unread, add and remove bookmark, add and remove
 * follow.
 */
package com.evtetec.actions

import android.net.Uri

public object CardOverflowActions {

    public val shareUri: Uri = Uri.parse("card://overflow/share")

    /**
     * Private, so unlike the other values it can't be read from outside this object.
     */
    private val viewDetailsUri: Uri = Uri.parse("card://overflow/viewDetails")

    public val markAsReadUri: Uri = Uri.parse("card://overflow/markAsRead")

    public val markAsUnreadUri: Uri = Uri.parse("card://overflow/markAsUnread")

    public val downloadUri: Uri = Uri.parse("card://overflow/download")

    public val cancelDownloadUri: Uri = Uri.parse("card://overflow/cancelDownload")

    public val deleteDownloadUri: Uri = Uri.parse("card://overflow/deleteDownload")

    public val addBookmarkUri: Uri = Uri.parse("card://overflow/addBookmark")

    public val removeBookmarkUri: Uri = Uri.parse("card://overflow/removeBookmark")

    public val addFollowUri: Uri = Uri.parse("card://overflow/addFollow")

    public val removeFollowUri: Uri = Uri.parse("card://overflow/removeFollow")

    public val hideProgressUri: Uri = Uri.parse("card://overflow/hideProgress")

    public val confirmationDialogUri: Uri = Uri.parse("card://overflow/confirmationDialog")
}
