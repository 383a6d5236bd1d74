/*
 * ChatbotSns holds a set of strings, so repeats collapse to one; Empty wraps an EmptyChatChannel,
 * and SdkUnknown carries no value.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * The chat channel where responders talk about an incident.
 */
public sealed class ChatChannel {
    public data class ChatbotSns(val value: Set<kotlin.String>) : aws.sdk.kotlin.services.ssmincidents.model.ChatChannel()

    public data class Empty(val value: aws.sdk.kotlin.services.ssmincidents.model.EmptyChatChannel) : aws.sdk.kotlin.services.ssmincidents.model.ChatChannel()

    public object SdkUnknown : aws.sdk.kotlin.services.ssmincidents.model.ChatChannel()
}
