/*
 * A command-line check of the response deserializer. It takes the HTTP status from the first
 * argument and the body from standard input. It prints the pool id and each provider re-serialized
 * as JSON, or the thrown exception's class and message.
 */
import aws.sdk.kotlin.services.cognitoidentity.serde.*
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

// The caller's part: the HTTP status is the argument, the body comes on standard input.
fun main(args: Array<String>) {
    // Empty or whitespace-only input becomes a null payload, the same as a response with no body.
    val payload = System.`in`.readBytes().takeIf { it.decodeToString().isNotBlank() }
    val call = HttpCall(HttpResponse(HttpStatusCode(args[0].toInt())))
    try {
        val response = CreateIdentityPoolOperationDeserializer().deserialize(ExecutionContext(), call, payload)
        println("IdentityPoolId: ${response.identityPoolId}")
        // A null provider list prints nothing beyond the id line.
        response.cognitoIdentityProviders?.forEach {
            val serializer = JsonSerializer()
            serializeCognitoIdentityProviderDocument(serializer, it)
            println(serializer.toByteArray().decodeToString())
        }
    } catch (e: Exception) {
        // Error statuses print, for example, "ConcurrentModificationException: busy" instead of a
        // stack trace.
        println("${e::class.simpleName}: ${e.message}")
    }
}
