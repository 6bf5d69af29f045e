/*
 * Connects the save feature to a SaveService and pushes the results into the parent view model's
 * state. bind registers the initial SaveViewState under the feature key. A LoadContent event
 * records the media id and subscribes to its saved status, after which bookmark and unsave events
 * call save or remove for that id. Results become SaveViewStateModifier or
 * SaveEnabledViewStateModifier updates on the parent, plus toast events, and every subscription is
 * held in disposables.
 */
package com.evtetec.media.ui.feature.save

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer
import com.evtetec.media.ui.feature.core.actions.ShowToastPlayerAction
import com.evtetec.media.ui.feature.save.service.SaveService
import io.reactivex.rxkotlin.plusAssign

class SaveViewModel(
  private val saveMediaService: SaveService,
  initialState: SaveViewState,
) : BaseFeatureViewModel() {

  private val viewState: SaveViewState = initialState
  /**
   * Null until the first LoadContent; while it is null, bookmark and unsave events do nothing.
   */
  private var mediaId: String? = null

  override fun onEvent(event: Action2) {
    super.onEvent(event)
    when (event) {
      is PlayerActions.LoadContent -> loadSaveState(event.videoId)
      BookmarkAction -> mediaId?.run { disposables += saveMediaService.save(this)
        .doOnError(::onSaveFailed)
        .subscribeComplete(::onSaveSucceeded)
      }
      UnsaveAction -> mediaId?.run { disposables += saveMediaService.remove(this)
        .doOnError(::onUnsaveFailed)
        .subscribeComplete(::onUnsaveSucceeded)
      }
    }
  }

  override fun bind(parent: FeatureViewModel) {
    super.bind(parent)
    parent.applyModifier(FeatureStateInitializer("base.saveControl", viewState))
  }

  private fun loadSaveState(mediaId: String) {
    this.mediaId = mediaId

    // The isSaved result seeds the isSaved flag, while every value from observeSaved is applied as
    // the enabled flag.
    disposables += saveMediaService.isSaved(mediaId)
      .subscribeSuccess(::applySavedState)

    disposables += saveMediaService.observeSaved(mediaId)
      .subscribeSuccess(::applyEnabledState)
  }

  private fun onSaveFailed(error: Throwable) {
    parent.sendEvent(ShowToastPlayerAction(SaveFailedMessage))
  }

  /**
   * On success the flag is set directly rather than reloaded from the service.
   */
  private fun onSaveSucceeded() {
    parent.applyModifier(SaveViewStateModifier(true))
    parent.sendEvent(ShowToastPlayerAction(SavedMessage))
  }

  private fun onUnsaveFailed(error: Throwable) {
    parent.sendEvent(ShowToastPlayerAction(UnsaveFailedMessage))
  }

  private fun onUnsaveSucceeded() {
    parent.applyModifier(SaveViewStateModifier(false))
    parent.sendEvent(ShowToastPlayerAction(UnsavedMessage))
  }

  private fun applySavedState(isSaved: Boolean) {
    parent.applyModifier(SaveViewStateModifier(isSaved))
  }

  private fun applyEnabledState(enabled: Boolean) {
    parent.applyModifier(SaveEnabledViewStateModifier(enabled))
  }
}
