/*
 * Holds the compared values as either a list of integers or a list of strings, never both;
 * SdkUnknown carries no values.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * The values a filter's key is compared with.
 */
public sealed class AttributeValueList {
    public data class IntegerValues(val value: List<kotlin.Int>) : aws.sdk.kotlin.services.ssmincidents.model.AttributeValueList()

    public data class StringValues(val value: List<kotlin.String>) : aws.sdk.kotlin.services.ssmincidents.model.AttributeValueList()

    public object SdkUnknown : aws.sdk.kotlin.services.ssmincidents.model.AttributeValueList()
}
