// Stand-in for the audio recorder SDK (a device: the car's microphone recorder). There is no microphone here:
// while it records it makes a frame of silence (16 kHz, 16-bit mono PCM) every 100 ms, writes it to the current
// record file and hands it to the PCM consumers, and ticks the file's duration once a second. A file is cut off at
// the slice length, on slice and on stop, and goes to the host's uploader; a failed upload waits for
// resumeUploadTasks. A start fails (OnErrorListener) when the recorder is not set up and enabled, when the app
// lacks RECORD_AUDIO, or when the file cannot be made.
package com.didi.sdk.audiorecorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.audiorecorder.helper.AudioUploader;
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.Supporter;
import com.didi.sdk.audiorecorder.model.RecordResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public final class AudioRecordManager implements Supporter.Pcm16kProvider {

    public static final int ERROR_NOT_AVAILABLE = 1;
    public static final int ERROR_NO_PERMISSION = 2;
    public static final int ERROR_FILE = 3;
    /** The errNo of an upload that found no uploader. */
    public static final int UPLOAD_ERROR_NO_UPLOADER = -1;

    private static final int FRAME_MILLIS = 100;
    private static final int FRAME_BYTES = 16000 * 2 * FRAME_MILLIS / 1000;
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Supporter.Pcm16kConsumer> consumers = new CopyOnWriteArrayList<>();
    private final List<RecordResult> failedUploads = new CopyOnWriteArrayList<>();
    private final Runnable frameTask = this::recordFrame;

    private Context context;
    private File dir;
    private long sliceMillis;
    private boolean enabled;
    private AudioRecorder.RecordListener recordListener;
    private AudioRecorder.OnErrorListener errorListener;
    private AudioRecorder.DurationChangedListener durationListener;
    private AudioUploader uploader;
    private AudioUploader.UploadListener uploadListener;
    private Supplier<List<String>> orderIds = Collections::emptyList;

    private boolean recording;
    private boolean paused;
    private FileOutputStream out;
    private File file;
    private long fileStart;
    private int fileFrames;
    private int fileCount;
    private final Set<String> fileOrders = new LinkedHashSet<>();

    private AudioRecordManager() {
    }

    public static AudioRecordManager get() {
        return INSTANCE;
    }

    /** Record files go to dir; a file is cut off after sliceMillis of recording (0: only on slice and stop). */
    public synchronized void init(Context context, File dir, long sliceMillis) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dir = dir;
        this.sliceMillis = sliceMillis;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void setRecordListener(AudioRecorder.RecordListener listener) {
        recordListener = listener;
    }

    public synchronized void setOnErrorListener(AudioRecorder.OnErrorListener listener) {
        errorListener = listener;
    }

    public synchronized void setDurationChangedListener(AudioRecorder.DurationChangedListener listener) {
        durationListener = listener;
    }

    public synchronized void setUploader(AudioUploader uploader) {
        this.uploader = uploader;
    }

    public synchronized void setUploadListener(AudioUploader.UploadListener listener) {
        uploadListener = listener;
    }

    /** The orders being served, asked at each frame; a file keeps every order it was recorded for. */
    public synchronized void setOrderIdsSupplier(Supplier<List<String>> orderIds) {
        this.orderIds = orderIds;
    }

    public synchronized boolean isAvailable() {
        return context != null && enabled;
    }

    public synchronized boolean isRecording() {
        return recording && !paused;
    }

    public void addPcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        if (consumers.addIfAbsent(consumer)) {
            consumer.setPcm16kProvider(this);
        }
    }

    public void removePcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        consumers.remove(consumer);
    }

    /** Starts a new file, or resumes a paused one. */
    public void start() {
        boolean resumed;
        AudioRecorder.RecordListener listener;
        int error = 0;
        synchronized (this) {
            if (recording && !paused) {
                return;
            }
            if (!isAvailable()) {
                error = ERROR_NOT_AVAILABLE;
            } else if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                error = ERROR_NO_PERMISSION;
            } else if (!paused && !openFile()) {
                error = ERROR_FILE;
            }
            resumed = paused;
            if (error == 0) {
                recording = true;
                paused = false;
                handler.postDelayed(frameTask, FRAME_MILLIS);
            }
            listener = recordListener;
        }
        if (error != 0) {
            AudioRecorder.OnErrorListener onError = errorListener;
            if (onError != null) {
                onError.onError(error);
            }
        } else if (listener != null) {
            if (resumed) {
                listener.onResume();
            } else {
                listener.onStart();
            }
        }
    }

    public void pause() {
        synchronized (this) {
            if (!recording || paused) {
                return;
            }
            paused = true;
            handler.removeCallbacks(frameTask);
        }
        AudioRecorder.RecordListener listener = recordListener;
        if (listener != null) {
            listener.onPause();
        }
    }

    public void stop() {
        RecordResult record;
        synchronized (this) {
            if (!recording) {
                return;
            }
            recording = false;
            paused = false;
            handler.removeCallbacks(frameTask);
            record = closeFile();
        }
        AudioRecorder.RecordListener listener = recordListener;
        if (listener != null) {
            listener.onStop();
        }
        upload(record);
    }

    /** Cuts the current file off and goes on in a new one. */
    public void slice() {
        RecordResult record;
        synchronized (this) {
            if (!recording) {
                return;
            }
            record = closeFile();
            if (!openFile()) {
                recording = false;
                paused = false;
                handler.removeCallbacks(frameTask);
            }
        }
        upload(record);
    }

    /** Uploads again every file whose upload failed. */
    public void resumeUploadTasks() {
        List<RecordResult> again = new ArrayList<>(failedUploads);
        failedUploads.removeAll(again);
        for (RecordResult record : again) {
            upload(record);
        }
    }

    private void recordFrame() {
        byte[] frame = new byte[FRAME_BYTES];
        int seconds = 0;
        boolean sliceNow;
        synchronized (this) {
            if (!recording || paused) {
                return;
            }
            try {
                out.write(frame);
            } catch (IOException ignored) {
                // the frame is lost from the file; the consumers still get it
            }
            fileFrames++;
            fileOrders.addAll(orderIds.get());
            if (fileFrames * FRAME_MILLIS % 1000 == 0) {
                seconds = fileFrames * FRAME_MILLIS / 1000;
            }
            sliceNow = sliceMillis > 0 && (long) fileFrames * FRAME_MILLIS >= sliceMillis;
            handler.postDelayed(frameTask, FRAME_MILLIS);
        }
        for (Supporter.Pcm16kConsumer consumer : consumers) {
            consumer.onPcm16kFeed(frame, frame.length);
        }
        AudioRecorder.DurationChangedListener listener = durationListener;
        if (seconds > 0 && listener != null) {
            listener.onTimeTick(seconds);
        }
        if (sliceNow) {
            slice();
        }
    }

    private boolean openFile() {
        fileStart = System.currentTimeMillis();
        fileFrames = 0;
        fileOrders.clear();
        file = new File(dir, "audio_" + fileStart + "_" + (++fileCount) + ".pcm");
        try {
            dir.mkdirs();
            out = new FileOutputStream(file);
            return true;
        } catch (IOException e) {
            out = null;
            return false;
        }
    }

    /** The file just closed, or null when it holds nothing (it is deleted). */
    private RecordResult closeFile() {
        try {
            out.close();
        } catch (IOException ignored) {
            // what was written stays
        }
        if (fileFrames == 0) {
            file.delete();
            return null;
        }
        return new RecordResult(file.getName(), file.getPath(), fileStart, System.currentTimeMillis(),
                new ArrayList<>(fileOrders), (long) fileFrames * FRAME_MILLIS, file.length());
    }

    private void upload(RecordResult record) {
        if (record == null) {
            return;
        }
        AudioUploader.UploadListener relay = new AudioUploader.UploadListener() {
            @Override
            public void onSuccess(RecordResult recordResult) {
                AudioUploader.UploadListener listener = uploadListener;
                if (listener != null) {
                    listener.onSuccess(recordResult);
                }
            }

            @Override
            public void onFail(RecordResult recordResult, int errNo, Throwable throwable) {
                failedUploads.add(recordResult);
                AudioUploader.UploadListener listener = uploadListener;
                if (listener != null) {
                    listener.onFail(recordResult, errNo, throwable);
                }
            }
        };
        AudioUploader current = uploader;
        if (current == null) {
            relay.onFail(record, UPLOAD_ERROR_NO_UPLOADER, null);
        } else {
            current.upload(record, relay);
        }
    }
}
