// Stand-in for the audio recorder SDK (a device): one finished record file.
package com.didi.sdk.audiorecorder.model;

import java.util.ArrayList;
import java.util.List;

public final class RecordResult {

    private final String recordId;
    private final String filePath;
    private final long startTime;
    private final long endTime;
    private final List<String> orderIds;
    private final long duration;
    private final long fileSize;

    public RecordResult(String recordId, String filePath, long startTime, long endTime, List<String> orderIds,
                        long duration, long fileSize) {
        this.recordId = recordId;
        this.filePath = filePath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderIds = new ArrayList<>(orderIds);
        this.duration = duration;
        this.fileSize = fileSize;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getFilePath() {
        return filePath;
    }

    /** Wall-clock ms. */
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** The orders served while the file was recorded. */
    public List<String> getOrderIds() {
        return new ArrayList<>(orderIds);
    }

    /** Recorded ms. */
    public long getDuration() {
        return duration;
    }

    /** Bytes. */
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String toString() {
        return "RecordResult{" + recordId + ", " + filePath + ", " + duration + " ms, " + fileSize + " bytes, orders "
                + orderIds + "}";
    }
}
