/*
 * Lets Gson read and write a base type whose JSON objects name their concrete subtype in one
 * field. Subtypes are registered with a label in two maps. The adapter looks the label up when
 * reading and adds it back when writing. Gson's next adapter for the subtype does the actual field
 * mapping, which skips this factory and so avoids recursing into it.
 */
package com.zenneto.telemedsdk.chat

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson factory for a polymorphic base type: the JSON field typeFieldName carries the label a subtype
 * was registered with, and the object is read as that subtype. The field is left in the object, so a
 * subtype property mapped to it keeps the label.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    /**
     * Registering a label again overwrites its class. A class registered under two labels is read
     * under both but written with the last one.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base type matches, so a field declared as a subtype gets Gson's normal
        // adapter and no type check.
        if (type.rawType != baseType) return null
        val factory = this
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = JsonParser.parseReader(reader)
                if (element.isJsonNull) return null
                // For example, {"$type":"A"} with "$type" as the field and A registered is read as
                // A. A missing field or an unknown label throws instead.
                val label = element.asJsonObject.get(typeFieldName)?.asString
                    ?: throw JsonParseException("missing $typeFieldName for ${baseType.name}")
                val subtype = labelToSubtype[label]
                    ?: throw JsonParseException("unregistered ${baseType.name} subtype $label")
                // getDelegateAdapter skips this factory, so the subtype is read by the adapter
                // Gson would use without it.
                @Suppress("UNCHECKED_CAST")
                return gson.getDelegateAdapter(factory, TypeToken.get(subtype)).fromJsonTree(element) as R
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val delegate = gson.getDelegateAdapter(factory, TypeToken.get(value.javaClass)) as TypeAdapter<Any>
                val tree = delegate.toJsonTree(value).asJsonObject
                // addProperty replaces any type field the delegate wrote. An unregistered class
                // gets no field, so reading it back here fails.
                subtypeToLabel[value.javaClass]?.let { tree.addProperty(typeFieldName, it) }
                gson.toJson(tree, out)
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the factory.
         */
        fun <T> withTypeField(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
