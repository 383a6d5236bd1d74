/*
 * Each known variant wraps one string (Arn, MetricDefinition or Url), and an instance is exactly
 * one of them; SdkUnknown carries no string.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Where a related item is found.
 */
public sealed class ItemValue {
    public data class Arn(val value: kotlin.String) : aws.sdk.kotlin.services.ssmincidents.model.ItemValue()

    public data class MetricDefinition(val value: kotlin.String) : aws.sdk.kotlin.services.ssmincidents.model.ItemValue()

    public data class Url(val value: kotlin.String) : aws.sdk.kotlin.services.ssmincidents.model.ItemValue()

    public object SdkUnknown : aws.sdk.kotlin.services.ssmincidents.model.ItemValue()
}
