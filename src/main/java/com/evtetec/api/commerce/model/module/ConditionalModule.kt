/*
 * Ties a Module to its variant id and the condition that selects it, parcelled by hand:
 * writeToParcel and ConditionalModuleCreator must keep the same three-value order.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One variant of a Variant module: module is shown when condition holds.
 */
@JsonClass(generateAdapter = true)
data class ConditionalModule(
        val module: Module,
        val variantIdentifier: String,
        @Json(name = "availableWhen")
        val condition: Condition
) : Parcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static field of the class, which is where Parcelable lookup
         * expects it.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<ConditionalModule> = ConditionalModuleCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(module, flags)
        dest.writeString(variantIdentifier)
        // Condition goes in inline, with no class name, so the creator must read it with
        // Condition.CREATOR rather than readParcelable.
        condition.writeToParcel(dest, flags)
    }
}

internal class ConditionalModuleCreator : Parcelable.Creator<ConditionalModule> {
    override fun createFromParcel(parcel: Parcel?): ConditionalModule {
        return ConditionalModule(
                module = parcel!!.readParcelable(Module::class.java.classLoader)!!,
                variantIdentifier = parcel.readString()!!,
                condition = Condition.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<ConditionalModule?> = arrayOfNulls(size)
}
