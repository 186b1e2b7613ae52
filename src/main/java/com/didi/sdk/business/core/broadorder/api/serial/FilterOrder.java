/*
 * Holds an integer status and business id for filtering orders, built only through from(), which
 * snapshots an OrderServingInfo. The with-methods required by FilterOrderApi delegate to the
 * public setters, which change the object and return it. Each predicate compares the status with
 * one distinct code, so at most one is true.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

import com.didi.sdk.business.api.serving.order.OrderServingInfo;

public class FilterOrder implements FilterOrderApi {
    public int mStatus;
    public int mBusinessId = 0;

    /**
     * Same effect as setBusinessId, but the result is typed as the interface.
     */
    @Override
    public FilterOrderApi withBusinessId(int businessId) {
        return setBusinessId(businessId);
    }

    @Override
    public FilterOrderApi withStatus(int status) {
        return setStatus(status);
    }

    private FilterOrder() { }

    private FilterOrder(int status, int businessId) {
        mStatus = status;
        mBusinessId = businessId;
    }

    /**
     * Copies the serving status as the status and the serving state as the business id, at call
     * time; later changes to serving are not seen. A null serving throws.
     */
    public static FilterOrderApi from(OrderServingInfo serving) {
        return new FilterOrder(serving.getServingStatus(), serving.getState());
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    /**
     * Returns the concrete type, so callers can keep chaining FilterOrder-specific methods.
     */
    public FilterOrder setStatus(int status) {
        mStatus = status;
        return this;
    }

    @Override
    public int getBusinessId() {
        return mBusinessId;
    }

    public FilterOrder setBusinessId(int businessId) {
        mBusinessId = businessId;
        return this;
    }

    @Override
    public boolean isDenied() {
        // Any status other than 2011, 1, 2 or 4 makes all four predicates false; for example,
        // status 2 gives only isAccepted() true.
        return mStatus == 2011;
    }

    @Override
    public boolean isPending() {
        return mStatus == 1;
    }

    @Override
    public boolean isAccepted() {
        return mStatus == 2;
    }

    @Override
    public boolean isFinished() {
        return mStatus == 4;
    }

    @Override
    public String toString() {
        return "FilterOrder{" +
                "mStatus=" + mStatus +
                ", mBusinessId=" + mBusinessId +
                '}';
    }
}
