package com.melvotor.nurseryrhymes.model

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads Long and long values written as numbers or as numeric strings; an empty string reads as 0.
 */
class SongInfoLongAdapter : TypeAdapter<Long>() {

    override fun write(out: JsonWriter, value: Long?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Long? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // nextString also returns a number token as its text.
        val text = reader.nextString().trim()
        if (text.isEmpty()) {
            return 0L
        }
        try {
            return text.toLongOrNull() ?: text.toDouble().toLong()
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }
}
