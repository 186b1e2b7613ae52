// Stand-in for the audio recorder SDK (a device): the host's upload of a finished record file, and the listener
// that hears how an upload ended.
package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.model.RecordResult;

public interface AudioUploader {

    /** Uploads the record's file and tells the listener how it ended. */
    void upload(RecordResult record, UploadListener listener);

    interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFail(RecordResult recordResult, int errNo, Throwable throwable);
    }
}
