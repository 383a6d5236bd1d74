package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Where notice of an incident is sent.
 */
public sealed class NotificationTargetItem {
    /**
     * The only known target kind is an SNS topic given by its ARN.
     */
    public data class SnsTopicArn(val value: kotlin.String) : aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem()

    public object SdkUnknown : aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem()
}
