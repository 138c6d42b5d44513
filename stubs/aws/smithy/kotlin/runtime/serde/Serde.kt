// Stand-in for the runtime's serde package: only what this project calls.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { String, Boolean, List }

class SdkFieldDescriptor(kind: SerialKind, val trait: Any) {
    var index = -1
        internal set
}

class SdkObjectDescriptor private constructor() {
    val fields = mutableListOf<SdkFieldDescriptor>()

    fun field(descriptor: SdkFieldDescriptor) {
        descriptor.index = fields.size
        fields += descriptor
    }

    companion object {
        fun build(block: SdkObjectDescriptor.() -> Unit) = SdkObjectDescriptor().apply(block)
    }
}

interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor)
    fun findNextFieldIndex(): Int?
    fun deserializeString(): String
    fun deserializeBoolean(): Boolean
    fun skipValue()
    fun beginList()
    fun hasNextElement(): Boolean
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T = run { beginStruct(descriptor); block() }

/**
 * This stub ignores the descriptor. The runtime's version passes it to the deserializer's own
 * deserializeList.
 */
fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T = run { beginList(); block() }

interface Serializer {
    fun beginStruct()
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun endStruct()
}

fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct()
    block()
    endStruct()
}
