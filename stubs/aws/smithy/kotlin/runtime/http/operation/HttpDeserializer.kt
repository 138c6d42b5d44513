// Stand-in for the runtime's http.operation package: only what this project calls.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

interface HttpDeserializer {
    interface NonStreaming<T> {
        fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
