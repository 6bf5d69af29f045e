package com.evtetec.prism.card

import android.net.Uri

/**
 * Each getter returns the matching private value below, so it never parses a Uri again when
 * called.
 */
fun getOverflowUri(): Uri = overflowUri
fun getFollowUri(): Uri = followUri
fun getUnfollowUri(): Uri = unfollowUri
fun getAddBookmarkUri(): Uri = addBookmarkUri
fun getRemoveBookmarkUri(): Uri = removeBookmarkUri
fun getDownloadUri(): Uri = downloadUri
fun getCancelDownloadUri(): Uri = cancelDownloadUri
fun getDeleteDownloadUri(): Uri = deleteDownloadUri
fun getMarkProgressCompletedUri(): Uri = markProgressCompletedUri
fun getRemoveProgressUri(): Uri = removeProgressUri
fun getSelectUri(): Uri = selectUri
fun getUnselectUri(): Uri = unselectUri
fun getShareUri(): Uri = shareUri
fun getEnterPipUri(): Uri = enterPipUri
fun getSearchUri(): Uri = searchUri
fun getConfirmationDialogUri(): Uri = confirmationDialogUri
fun getInformationDialogUri(): Uri = informationDialogUri
fun getShowPaywallUri(): Uri = showPaywallUri
fun getCarouselSelectedPageUri(): Uri = carouselSelectedPageUri
fun getWeatherLocationUri(): Uri = weatherLocationUri

private val overflowUri: Uri = Uri.parse("card://overflow")
private val followUri: Uri = Uri.parse("card://follow")
private val unfollowUri: Uri = Uri.parse("card://unfollow")
private val addBookmarkUri: Uri = Uri.parse("card://addBookmark")
private val removeBookmarkUri: Uri = Uri.parse("card://removeBookmark")
private val downloadUri: Uri = Uri.parse("card://download")
private val cancelDownloadUri: Uri = Uri.parse("card://cancelDownload")
private val deleteDownloadUri: Uri = Uri.parse("card://deleteDownload")
private val markProgressCompletedUri: Uri = Uri.parse("card://markProgressCompleted")
private val removeProgressUri: Uri = Uri.parse("card://removeProgress")
private val selectUri: Uri = Uri.parse("card://select")
private val unselectUri: Uri = Uri.parse("card://unselect")
private val shareUri: Uri = Uri.parse("card://share")
private val enterPipUri: Uri = Uri.parse("card://enterPip")
private val searchUri: Uri = Uri.parse("card://search")
private val confirmationDialogUri: Uri = Uri.parse("card://confirmationDialog")
private val informationDialogUri: Uri = Uri.parse("card://informationDialog")
private val showPaywallUri: Uri = Uri.parse("card://showPaywall")
private val carouselSelectedPageUri: Uri = Uri.parse("card://carousel/page/selected")
private val weatherLocationUri: Uri = Uri.parse("card://weatherLocation")
