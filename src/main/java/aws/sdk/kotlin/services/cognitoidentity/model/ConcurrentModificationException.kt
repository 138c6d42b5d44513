/*
 * A RuntimeException built from a Builder, where correctErrors turns a null message into an empty
 * string.
 */
package aws.sdk.kotlin.services.cognitoidentity.model

class ConcurrentModificationException private constructor(builder: Builder) : RuntimeException(builder.message) {
    class Builder {
        var message: String? = null

        fun build() = ConcurrentModificationException(this)

        internal fun correctErrors() = apply { if (message == null) message = "" }
    }
}
