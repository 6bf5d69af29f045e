/*
 * Defines three sealed Parcelable message kinds: a bare topic, an update carrying a topic, hint
 * strings and a refresh URL, and a wrapper that ties an update to one component. Each type writes
 * its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order, so
 * the two must change together. ComponentFastcastUpdate writes its id and then hands the same
 * parcel to the nested update's writeToParcel. It reads the update back through
 * FastcastUpdate.CREATOR on that same parcel.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

/**
 * Tells Compose to treat every message as a stable value whose properties do not change after
 * construction.
 */
@Immutable
sealed interface FastcastMessage : Parcelable {
  data class FastcastTopic(val topic: String) : Parcelable, FastcastMessage {
    override fun describeContents(): Int {
      return 0
    }

    override fun toString(): String {
      return "Fastcast(topic=$topic)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      with(dest) {
        writeString(topic)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<FastcastTopic> = FastcastTopicCreator()
    }

    class FastcastTopicCreator : Parcelable.Creator<FastcastTopic> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // The !! throws a NullPointerException if the parcel holds a null string here, so topic
        // must never be written as null.
        FastcastTopic(topic = readString()!!)
      }

      override fun newArray(size: Int): Array<FastcastTopic?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class FastcastUpdate(val topic: String,
                            val hints: List<String>,
                            val refreshUrl: String) : Parcelable, FastcastMessage {
    override fun describeContents(): Int {
      return 0
    }

    override fun toString(): String {
      return "FastcastUpdate(topic=$topic, hints=$hints, refreshUrl=$refreshUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.apply {
        writeString(topic)
        writeStringList(hints)
        writeString(refreshUrl)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<FastcastUpdate> = FastcastUpdateCreator()
    }

    class FastcastUpdateCreator : Parcelable.Creator<FastcastUpdate> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        FastcastUpdate(
            topic = readString()!!,
            hints = createStringArrayList()!!,
            refreshUrl = readString()!!)
      }

      override fun newArray(size: Int): Array<FastcastUpdate?> {
        return arrayOfNulls(size)
      }
    }
  }
  /**
   * A [FastcastUpdate] for a specific component.
   *
   * @param componentId id of the component
   *
   * @param updates the update for that component
   */
  data class ComponentFastcastUpdate(val componentId: String,
                                     val updates: FastcastUpdate) : Parcelable, FastcastMessage {
    override fun describeContents(): Int {
      return 0
    }

    override fun toString(): String {
      return "ComponentFastcastUpdate(componentId=$componentId, updates=$updates)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The id must come first, because the creator reads it before passing the rest of the parcel
      // to FastcastUpdate.CREATOR.
      dest.writeString(componentId)
      updates.writeToParcel(dest, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ComponentFastcastUpdate> = ComponentFastcastUpdateCreator()
    }

    class ComponentFastcastUpdateCreator : Parcelable.Creator<ComponentFastcastUpdate> {
      override fun createFromParcel(parcel: Parcel): ComponentFastcastUpdate {
        return ComponentFastcastUpdate(
          componentId = parcel.readString()!!,
          updates = FastcastUpdate.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<ComponentFastcastUpdate?> {
        return arrayOfNulls(size)
      }
    }

  }
}
