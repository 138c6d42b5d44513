/*
 * Writes a CognitoIdentityProvider as a JSON object. It uses the same three key names and kinds
 * that the matching deserializer reads, so output from one can be parsed by the other.
 */
package aws.sdk.kotlin.services.cognitoidentity.serde

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityProvider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

private val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientId"))
private val PROVIDERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProviderName"))
private val SERVERSIDETOKENCHECK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ServerSideTokenCheck"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CLIENTID_DESCRIPTOR)
    field(PROVIDERNAME_DESCRIPTOR)
    field(SERVERSIDETOKENCHECK_DESCRIPTOR)
}

internal fun serializeCognitoIdentityProviderDocument(serializer: Serializer, input: CognitoIdentityProvider) {
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each property is written only when it is non-null, so a null member is left out of the
        // object instead of being written as null. Properties are emitted in the order
        // providerName, clientId, serverSideTokenCheck, which is not the order the descriptors
        // were registered.
        input.providerName?.let { field(PROVIDERNAME_DESCRIPTOR, it) }
        input.clientId?.let { field(CLIENTID_DESCRIPTOR, it) }
        input.serverSideTokenCheck?.let { field(SERVERSIDETOKENCHECK_DESCRIPTOR, it) }
    }
}
