package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * How a filter's key is compared: before or after a time, or equal to one of some values.
 */
public sealed class Condition {
    public data class After(val value: Instant) : aws.sdk.kotlin.services.ssmincidents.model.Condition()

    public data class Before(val value: Instant) : aws.sdk.kotlin.services.ssmincidents.model.Condition()

    /**
     * Unlike After and Before, compares with a list; the key matches when it equals one of the
     * values.
     */
    public data class Equals(val value: aws.sdk.kotlin.services.ssmincidents.model.AttributeValueList) : aws.sdk.kotlin.services.ssmincidents.model.Condition()

    public object SdkUnknown : aws.sdk.kotlin.services.ssmincidents.model.Condition()
}
