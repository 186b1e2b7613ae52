package com.didichuxing.mas.sdk.quality.report.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One quality report: its named entries in the order written, the file type it is filed under and
 * its raw payload, as the uploader reads them.
 */
public class ReporterBase {
    /**
     * Insertion-ordered; rewriting a key keeps its first place.
     */
    private final Map<String, Object> entries = new LinkedHashMap<>();
    private String fileType;
    private byte[] bytes;

    protected void writeEntry(String key, Object value) {
        entries.put(key, value);
    }

    protected void assignFileType(String fileType) {
        this.fileType = fileType;
    }

    protected void reportBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public Map<String, Object> getEntries() {
        // A read-only view: later writeEntry calls show through it.
        return Collections.unmodifiableMap(entries);
    }

    public String getFileType() {
        return fileType;
    }

    public byte[] getBytes() {
        // The array itself, not a copy.
        return bytes;
    }
}
