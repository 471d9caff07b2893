package com.bratetra.innertube.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Unknown keys are skipped, so JSON that has fields the model lacks still decodes.
 */
private val parcelJson = Json { ignoreUnknownKeys = true }

/** Parcels a catalogue model as its JSON, the form it came in. */
internal fun <T> Parcel.writeJson(serializer: KSerializer<T>, value: T) = writeString(parcelJson.encodeToString(serializer, value))

/** Reads back a catalogue model that [writeJson] parcelled. */
class JsonParcelCreator<T : Any>(private val serializer: KSerializer<T>, private val type: Class<T>) : Parcelable.Creator<T> {
    // A parcel written by writeJson always holds a string here; a null string throws a
    // NullPointerException.
    override fun createFromParcel(source: Parcel): T = parcelJson.decodeFromString(serializer, source.readString()!!)

    // The class is passed in because T is erased, so the array has the model's own element type.
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
