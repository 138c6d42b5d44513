/*
 * Turns a CreateIdentityPool HTTP response into a CreateIdentityPoolResponse. Error statuses are
 * routed to throwCreateIdentityPoolError, and successful bodies are parsed into a builder.
 */
package aws.sdk.kotlin.services.cognitoidentity.serde

import aws.sdk.kotlin.services.cognitoidentity.model.CreateIdentityPoolResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateIdentityPoolOperationDeserializer : HttpDeserializer.NonStreaming<CreateIdentityPoolResponse>  {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateIdentityPoolResponse {
        // The status is checked before any builder is made, so an error body is never read as a
        // response.
        if (!call.response.status.isSuccess()) throwCreateIdentityPoolError(context, call, payload)
        val builder = CreateIdentityPoolResponse.Builder()
        // A null payload skips parsing, and an empty response is still built and returned.
        if (payload != null) deserializeCreateIdentityPoolOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
