/*
 * Contract for an order filter's status and business id, with chainable setters and status
 * predicates.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

public interface FilterOrderApi {
    int getStatus();

    FilterOrderApi withStatus(int status);

    int getBusinessId();

    FilterOrderApi withBusinessId(int businessId);

    boolean isPending();

    boolean isAccepted();

    boolean isFinished();

    boolean isDenied();
}
