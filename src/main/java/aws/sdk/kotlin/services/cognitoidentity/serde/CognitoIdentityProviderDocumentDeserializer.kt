/*
 * Reads one JSON object into a CognitoIdentityProvider by matching its keys against the three
 * field descriptors registered in OBJ_DESCRIPTOR. deserializeStruct walks the object, and
 * findNextFieldIndex reports which registered field the next key belongs to. Each match is copied
 * into a fresh builder. The builder is built only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.cognitoidentity.serde

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityProvider
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

private val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientId"))
private val PROVIDERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProviderName"))
private val SERVERSIDETOKENCHECK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ServerSideTokenCheck"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CLIENTID_DESCRIPTOR)
    field(PROVIDERNAME_DESCRIPTOR)
    field(SERVERSIDETOKENCHECK_DESCRIPTOR)
}

internal fun deserializeCognitoIdentityProviderDocument(deserializer: Deserializer): CognitoIdentityProvider {
    val builder = CognitoIdentityProvider.Builder()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                CLIENTID_DESCRIPTOR.index -> builder.clientId = deserializeString()
                PROVIDERNAME_DESCRIPTOR.index -> builder.providerName = deserializeString()
                SERVERSIDETOKENCHECK_DESCRIPTOR.index -> builder.serverSideTokenCheck = deserializeBoolean()
                // A null index means no keys remain, so the loop ends. Keys with no descriptor go
                // to skipValue, which consumes and ignores them. Keys missing from the payload
                // leave their builder properties unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every field has been read and before build, so anything it changes
    // shows in the returned object.
    builder.correctErrors()
    return builder.build()
}
