/*
 * Parses the JSON body of a ConcurrentModificationException error into a builder supplied by the
 * caller. The only key kept is "message". The caller owns the builder and builds it afterwards, as
 * ConcurrentModificationExceptionDeserializer does.
 */
package aws.sdk.kotlin.services.cognitoidentity.serde

import aws.sdk.kotlin.services.cognitoidentity.model.ConcurrentModificationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

private val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(MESSAGE_DESCRIPTOR)
}

internal fun deserializeConcurrentModificationExceptionError(builder: ConcurrentModificationException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Every key other than "message" is passed to skipValue. The loop ends when
            // findNextFieldIndex returns null, so an empty object leaves the builder's message
            // unchanged.
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
