/*
 * Holds an identity pool id and its provider list, both nullable and copied from a Builder that
 * parsing fills in; here correctErrors returns the builder unchanged.
 */
package aws.sdk.kotlin.services.cognitoidentity.model

class CreateIdentityPoolResponse private constructor(builder: Builder) {
    val identityPoolId: String? = builder.identityPoolId
    val cognitoIdentityProviders: List<CognitoIdentityProvider>? = builder.cognitoIdentityProviders

    class Builder {
        var identityPoolId: String? = null
        var cognitoIdentityProviders: List<CognitoIdentityProvider>? = null

        fun build() = CreateIdentityPoolResponse(this)

        internal fun correctErrors() = this
    }
}
