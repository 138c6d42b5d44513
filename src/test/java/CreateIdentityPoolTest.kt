/*
 * Drives the create-identity-pool response deserializer with hand-built calls. The tests check
 * field parsing, the empty-body case and the mapping from error type to exception. They also
 * round-trip one provider through the JSON serializer and back.
 */
package aws.sdk.kotlin.services.cognitoidentity.serde

import aws.sdk.kotlin.services.cognitoidentity.model.*
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.*
import kotlin.test.*

class CreateIdentityPoolTest {
    // Builds a call carrying only the status; a null body becomes a null payload.
    private fun deserialize(status: Int, body: String?) = CreateIdentityPoolOperationDeserializer()
        .deserialize(ExecutionContext(), HttpCall(HttpResponse(HttpStatusCode(status))), body?.encodeToByteArray())

    // CognitoIdentityProvider has no equals of its own, so providers are compared through a list
    // of their three fields.
    private fun fields(p: CognitoIdentityProvider) = listOf(p.clientId, p.providerName, p.serverSideTokenCheck)

    @Test
    fun readsResponse() {
        // The unknown field X must be skipped, and the empty object {} must give a provider whose
        // fields are all null.
        val response = deserialize(200, """{"IdentityPoolId":"p1","X":[{}],"CognitoIdentityProviders":
            [{"ProviderName":"idp","ClientId":"c1","ServerSideTokenCheck":true},{}]}""")
        assertEquals("p1", response.identityPoolId)
        assertEquals(listOf(listOf("c1", "idp", true), listOf(null, null, null)), response.cognitoIdentityProviders!!.map(::fields))
        val empty = deserialize(200, null)
        // The elvis expression is null only when both fields are null.
        assertNull(empty.identityPoolId ?: empty.cognitoIdentityProviders)
    }

    @Test
    fun throwsErrors() {
        val busy = assertFailsWith<ConcurrentModificationException> {
            // Besides the exception type, this test expects the body's message to reach the
            // exception.
            deserialize(400, """{"__type":"aws#ConcurrentModificationException","message":"busy"}""")
        }
        assertEquals("busy", busy.message)
        // A missing message must come out as "", which is what correctErrors produces.
        assertEquals("", assertFailsWith<ConcurrentModificationException> {
            deserialize(400, """{"__type":"ConcurrentModificationException"}""")
        }.message)
        // An unrecognised __type falls through to error(), whose message includes the status.
        val other = assertFailsWith<IllegalStateException> { deserialize(500, """{"__type":"Internal"}""") }
        assertContains(other.message!!, "500")
    }

    @Test
    fun writesProviderAndReadsItBack() {
        val provider = CognitoIdentityProvider.Builder().apply { clientId = "c1"; serverSideTokenCheck = false }.build()
        val serializer = JsonSerializer()
        serializeCognitoIdentityProviderDocument(serializer, provider)
        val json = serializer.toByteArray()
        // providerName is null, so no ProviderName key is written; the keys follow the
        // serializer's order.
        assertEquals("""{"ClientId":"c1","ServerSideTokenCheck":false}""", json.decodeToString())
        assertEquals(fields(provider), fields(deserializeCognitoIdentityProviderDocument(JsonDeserializer(json))))
    }
}
