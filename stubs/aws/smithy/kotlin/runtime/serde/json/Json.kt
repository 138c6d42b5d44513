// Stand-in for the runtime's serde.json package: Gson's JsonReader and JsonWriter do the JSON work.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

class JsonSerialName(val name: String)

private val SdkFieldDescriptor.serialName get() = (trait as JsonSerialName).name

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val reader = JsonReader(payload.decodeToString().reader())
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        reader.beginObject()
        structs.addLast(descriptor)
    }

    override fun findNextFieldIndex(): Int? {
        if (!reader.hasNext()) {
            reader.endObject()
            structs.removeLast()
            return null
        }
        val name = reader.nextName()
        return structs.last().fields.find { it.serialName == name }?.index ?: -1
    }

    override fun deserializeString(): String = reader.nextString()
    override fun deserializeBoolean() = reader.nextBoolean()
    override fun skipValue() = reader.skipValue()
    override fun beginList() = reader.beginArray()

    override fun hasNextElement(): Boolean {
        if (reader.hasNext()) return true
        reader.endArray()
        return false
    }
}

class JsonSerializer : Serializer {
    private val out = StringWriter()
    private val writer = JsonWriter(out)

    override fun beginStruct() { writer.beginObject() }
    override fun field(descriptor: SdkFieldDescriptor, value: String) { writer.name(descriptor.serialName).value(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) { writer.name(descriptor.serialName).value(value) }
    override fun endStruct() { writer.endObject() }

    fun toByteArray() = out.toString().encodeToByteArray()
}
