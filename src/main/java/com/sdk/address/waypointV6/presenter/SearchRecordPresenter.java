package com.sdk.address.waypointV6.presenter;

import android.content.Context;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiPage;
import com.sdk.poibase.PoiSelectParam;

/**
 * The search history of the address picker: turning it on or off for all records (with a progress dialog while the
 * request runs) and reloading the records through the picker's listener.
 */
public class SearchRecordPresenter {

    /** The screen the history is shown on. */
    public interface Host {
        void showProgressDialog();

        void dismissProgressDialog();
    }

    final Host activity;
    final Context context;
    private final PoiPage page;
    private final PoiSelectListener listener;

    public SearchRecordPresenter(Host activity, Context context, PoiPage page, PoiSelectListener listener) {
        this.activity = activity;
        this.context = context;
        this.page = page;
        this.listener = listener;
    }

    /** The user turned the switch to isOpen; the request's result keeps it there or turns it back. */
    public void switchBatchRecords(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView switchView) {
        // The progress dialog is shown before the listener and the request run. This method never
        // dismisses it.
        activity.showProgressDialog();
        if (listener != null) {
            // The listener hears the switch before the request is sent. A null listener is
            // skipped.
            listener.onRecordBatchSwitch(param, isOpen, switchView);
        }
        // The callback gets the presenter, the state, the param and the view, so it can keep the
        // switch or turn it back.
        page.batchSwitchSearchRecord(param, isOpen, new BatchSwitchCallback(this, isOpen, param, switchView));
    }

    /**
     * Reloading goes through the listener only. It does nothing when the listener is null.
     */
    void loadRecords(PoiSelectParam param) {
        if (listener != null) {
            listener.onRecordLoad(param);
        }
    }
}
