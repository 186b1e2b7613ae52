/*
 * Handles the server reply to a batch on/off request for search records. It first dismisses the
 * presenter's progress dialog in every case. On success it reloads the records for the same param.
 * On a failed or rejected request it shows a failure toast and sets the switch back to the
 * opposite of the requested state. The isOpen flag picks which toast appears, and a success toast
 * is shown only when opening.
 */
package com.sdk.address.waypointV6.presenter;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResponseListener;

import java.io.IOException;

class BatchSwitchCallback implements ResponseListener<HttpResultBase> {
    final SearchRecordPresenter presenter;
    final boolean isOpen;
    final PoiSelectParam param;
    final SearchRecordSwitchView switchView;

    BatchSwitchCallback(SearchRecordPresenter presenter, boolean isOpen, PoiSelectParam param,
                        SearchRecordSwitchView switchView) {
        this.presenter = presenter;
        this.isOpen = isOpen;
        this.param = param;
        this.switchView = switchView;
    }

    @Override
    public void onSuccess(HttpResultBase response) {
        presenter.activity.dismissProgressDialog();

        // A null response or any nonzero errno is handled as a rejection, the same way as a
        // network failure.
        if (null != response && response.errno == 0) {
            if (isOpen) {
                ToastHelper.show(presenter.context, R.string.search_record_batch_success);
            }

            presenter.loadRecords(param);
        } else {
            if (isOpen) {
                ToastHelper.show(presenter.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.show(presenter.context, R.string.search_record_batch_close_fail);
            }
            // Setting the opposite of isOpen leaves the view showing the state that held before
            // the failed request.
            switchView.setSwitchBtn(!isOpen);
        }
    }

    @Override
    public void onFailure(IOException e) {
        presenter.activity.dismissProgressDialog();

        switchView.setSwitchBtn(!isOpen);
        if (isOpen) {
            ToastHelper.show(presenter.context, R.string.search_record_batch_open_fail);
        } else {
            ToastHelper.show(presenter.context, R.string.search_record_batch_close_fail);
        }
    }
}
