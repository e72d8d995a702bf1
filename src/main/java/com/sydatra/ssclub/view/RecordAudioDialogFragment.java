/*
 * Builds a two-button dialog in code, with no layout file. The first tap of the record button
 * starts a MediaRecorder writing AAC into a temp file in the cache directory. The second tap stops
 * it, dismisses the dialog, and hands the listener the whole seconds and the file path. The
 * recorder field is the state both buttons read: null means nothing is recording. Cancel releases
 * any running recorder and calls the cancel listener.
 */
package com.sydatra.ssclub.view;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.io.File;

import unnamed.DialogUtils;

/** Records a voice message: start, then finish (the file and its seconds) or cancel. */
public class RecordAudioDialogFragment extends DialogFragment {
    private OnAudioCancelListener cancelListener;
    private onCompleListener completeListener;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public interface OnAudioCancelListener {
        void onCancel();
    }

    public interface onCompleListener {
        void onComplete(int duration, String filePath);
    }

    public static RecordAudioDialogFragment newInstance() {
        return new RecordAudioDialogFragment();
    }

    public void setOnCancelListener(OnAudioCancelListener listener) {
        cancelListener = listener;
    }

    public void setOnCompleListener(onCompleListener listener) {
        completeListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        Button record = new Button(getContext());
        record.setText("开始录音");
        record.setOnClickListener(v -> {
            // A null recorder means nothing is recording, so this tap starts recording; any other
            // tap finishes it.
            if (recorder == null) {
                start();
                record.setText("完成");
            } else {
                finish();
            }
        });
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            release();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        root.addView(record);
        root.addView(cancel);
        return root;
    }

    private void start() {
        try {
            // createTempFile gives a new unique name with the "voice" prefix and ".aac" suffix, so
            // earlier recordings are not overwritten.
            file = File.createTempFile("voice", ".aac", requireContext().getCacheDir());
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The setters follow the order MediaRecorder requires: source, then output format,
            // then encoder and output file, then prepare and start.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // startedAt is taken only after start() succeeds, so the count begins when audio is
            // really being captured.
            startedAt = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            DialogUtils.showToast("无法录音");
        }
    }

    private void finish() {
        // Gives whole seconds, rounded down: 2,900 ms of recording gives 2. It is read before
        // release so the time spent stopping is not counted.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
        release();
        dismiss();
        if (completeListener != null) {
            completeListener.onComplete(seconds, file.getAbsolutePath());
        }
    }

    private void release() {
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // as when stopped right after start. The exception is logged and release still
                // runs.
                recorder.stop();
            } catch (RuntimeException e) {
                DialogUtils.log("record: " + e.getMessage());
            }
            recorder.release();
            // Nulling the field makes later release calls do nothing and sends the next record tap
            // back to start().
            recorder = null;
        }
    }
}
