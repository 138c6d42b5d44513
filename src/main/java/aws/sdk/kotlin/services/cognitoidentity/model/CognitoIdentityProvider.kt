/*
 * Immutable record of an identity provider's client id, provider name and server-side token check
 * flag, each nullable and copied once from a mutable Builder when build runs.
 */
package aws.sdk.kotlin.services.cognitoidentity.model

class CognitoIdentityProvider private constructor(builder: Builder) {
    val clientId: String? = builder.clientId
    val providerName: String? = builder.providerName
    val serverSideTokenCheck: Boolean? = builder.serverSideTokenCheck

    class Builder {
        var clientId: String? = null
        var providerName: String? = null
        var serverSideTokenCheck: Boolean? = null

        fun build() = CognitoIdentityProvider(this)

        internal fun correctErrors() = this
    }
}
