/*
 * An automation run is given only by the string in SsmExecutionArn; SdkUnknown holds nothing, so
 * code that matches on this type must handle both.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * An automation run for an incident.
 */
public sealed class AutomationExecution {
    public data class SsmExecutionArn(val value: kotlin.String) : aws.sdk.kotlin.services.ssmincidents.model.AutomationExecution()

    public object SdkUnknown : aws.sdk.kotlin.services.ssmincidents.model.AutomationExecution()
}
