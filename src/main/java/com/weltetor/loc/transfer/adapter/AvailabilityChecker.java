package com.weltetor.loc.transfer.adapter;

import android.content.Context;

/**
 * Checks whether a target is available.
 */
@com.didichuxing.foundation.dtneurehvnwdtetorhyeesbmydtvbm.dtneurehvnwdtetorhyeesrykpzhwt.dtneurehvnwdtetorhyeesbmydtvbm_2

public interface AvailabilityChecker {
    /**
     * @param context Android context
     * @return true if the target is available
     */
    boolean isAvailable(Context context);
}
