package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of every exception the SSM Incidents service answers with.
 */
public open class SsmIncidentsException : ServiceException {
    /**
     * Open, so the service's exception classes extend it and one catch of this type takes them
     * all.
     */
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
