package aws.sdk.kotlin.services.ssmincidents.model

/**
 * A chat channel with no members: the incident is given none.
 */
public class EmptyChatChannel private constructor(builder: Builder) {
    /**
     * Has no members; only its presence inside ChatChannel.Empty matters.
     */
    public class Builder {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.EmptyChatChannel = EmptyChatChannel(this)
    }
}
