/*
 * Reads the JSON bodies of a create-identity-pool call. A success body is walked field by field
 * into a response builder, and each provider in the list is parsed on the same deserializer. From
 * an error body only __type is read, and that name chooses the exception to throw.
 */
package aws.sdk.kotlin.services.cognitoidentity.serde

import aws.sdk.kotlin.services.cognitoidentity.model.CreateIdentityPoolResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The when blocks below dispatch on these descriptors' index values, so each field matched there
 * must be registered in OBJ_DESCRIPTOR.
 */
private val IDENTITYPOOLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityPoolId"))
private val COGNITOIDENTITYPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CognitoIdentityProviders"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(IDENTITYPOOLID_DESCRIPTOR)
    field(COGNITOIDENTITYPROVIDERS_DESCRIPTOR)
}

internal fun deserializeCreateIdentityPoolOperationBody(builder: CreateIdentityPoolResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Ends when findNextFieldIndex returns null at the object's close. Names missing from
        // OBJ_DESCRIPTOR reach else and are skipped, so {"X":[{}]} leaves the builder untouched.
        loop@while (true) {
            when(findNextFieldIndex()) {
                IDENTITYPOOLID_DESCRIPTOR.index -> builder.identityPoolId = deserializeString()
                COGNITOIDENTITYPROVIDERS_DESCRIPTOR.index -> builder.cognitoIdentityProviders = deserializeList(COGNITOIDENTITYPROVIDERS_DESCRIPTOR) {
                    // An empty JSON array gives an empty list, not null.
                    buildList { while (hasNextElement()) add(deserializeCognitoIdentityProviderDocument(deserializer)) }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

private val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
private val ERROR_DESCRIPTOR = SdkObjectDescriptor.build {
    field(TYPE_DESCRIPTOR)
}

/**
 * Never returns. With a null payload, errorName stays null and the else branch throws "HTTP 500:
 * null" for status 500.
 */
internal fun throwCreateIdentityPoolError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    var errorName: String? = null
    if (payload != null) JsonDeserializer(payload).deserializeStruct(ERROR_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // Drops a namespace prefix: "aws#ConcurrentModificationException" becomes
                // "ConcurrentModificationException". A name without '#' is kept whole.
                TYPE_DESCRIPTOR.index -> errorName = deserializeString().substringAfter('#')
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any other name, or none, reaches error(), which throws IllegalStateException.
    when (errorName) {
        "ConcurrentModificationException" -> throw ConcurrentModificationExceptionDeserializer().deserialize(context, call, payload)
        else -> error("HTTP ${call.response.status.value}: $errorName")
    }
}
