/*
 * Builds a ConcurrentModificationException from an HTTP response body.
 * deserializeConcurrentModificationExceptionError fills the builder from the body bytes, and the
 * result is then built and returned.
 */
package aws.sdk.kotlin.services.cognitoidentity.serde

import aws.sdk.kotlin.services.cognitoidentity.model.ConcurrentModificationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ConcurrentModificationExceptionDeserializer : HttpDeserializer.NonStreaming<ConcurrentModificationException>  {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConcurrentModificationException {
        val builder = ConcurrentModificationException.Builder()
        // With a null payload parsing is skipped, and the exception is still built with no message
        // set.
        if (payload != null) deserializeConcurrentModificationExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
