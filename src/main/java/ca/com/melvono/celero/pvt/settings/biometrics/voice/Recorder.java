/*
 * Captures microphone audio on a worker thread that streams raw samples after a 44-byte
 * placeholder, then fills in the RIFF header once the final byte count is known. The volatile
 * recording flag is the only signal between caller and worker: startRecording sets it before the
 * thread starts, and stopRecording clears it and joins the thread before releasing the
 * AudioRecord, so the worker never reads from a released source. A microphone that fails to
 * initialize still leaves a header-only file, so stopRecording returns a path whenever a file was
 * created.
 */
package ca.com.melvono.celero.pvt.settings.biometrics.voice;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import timber.log.Timber;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a WAV file in the temporary directory.
 * startRecording starts a background thread; stopRecording ends it, completes the WAV header and
 * returns the file's path. Needs the RECORD_AUDIO permission.
 */
public class Recorder {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int WAV_HEADER_SIZE = 44;

    private AudioRecord audioRecord;
    private Thread recordingThread;
    private volatile boolean recording;
    private File file;

    @SuppressLint("MissingPermission")
    public void startRecording() {
        // A second start while recording is ignored, so the running recording's file and thread
        // stay untouched.
        if (recording) {
            return;
        }
        try {
            file = File.createTempFile("voice", ".wav");
        } catch (IOException e) {
            Timber.e(e, "Cannot create the recording file");
            return;
        }
        // SAMPLE_RATE / 5 sets a floor of 3200 bytes, which at 2 bytes per mono sample is 1600
        // samples, or 100 ms at 16 kHz; the device minimum wins when it is larger.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), SAMPLE_RATE / 5);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Timber.e("Microphone not available");
            audioRecord.release();
            audioRecord = null;
            // The file still gets a header with a zero data size, so stopRecording hands back an
            // empty WAV rather than an empty file.
            writeWavHeader(file, 0);
            return;
        }
        recording = true;
        audioRecord.startRecording();
        // The worker captures its own references, so clearing the fields in stopRecording cannot
        // change what it reads from or writes to.
        final File target = file;
        final AudioRecord source = audioRecord;
        recordingThread = new Thread(() -> writeAudio(source, target, bufferSize), "VoiceRecorder");
        recordingThread.start();
    }

    /**
     * Returns the path of the recorded WAV file (an empty WAV when nothing could be recorded), or
     * null when no recording was started.
     */
    public String stopRecording() {
        if (file == null) {
            return null;
        }
        // Clearing the flag ends the worker's loop after its current read; join waits until the
        // header has been written, so the returned file is complete.
        recording = false;
        if (recordingThread != null) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordingThread = null;
        }
        if (audioRecord != null) {
            // Stopped and released only after the worker has exited, since it reads from this
            // AudioRecord until then.
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        String path = file.getAbsolutePath();
        // With file cleared, a later stop returns null until the next start.
        file = null;
        return path;
    }

    private void writeAudio(AudioRecord source, File target, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        long dataSize = 0;
        try (FileOutputStream out = new FileOutputStream(target)) {
            // Reserves 44 zero bytes that writeWavHeader overwrites in place once dataSize is
            // final.
            out.write(new byte[WAV_HEADER_SIZE]);
            while (recording) {
                int read = source.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataSize += read;
                }
            }
        } catch (IOException e) {
            Timber.e(e, "Recording failed");
        }
        // Runs even after an IOException, so the header always matches the bytes counted so far.
        writeWavHeader(target, dataSize);
    }

    private static void writeWavHeader(File target, long dataSize) {
        // 16000 samples per second times 2 bytes per 16-bit mono sample gives 32000 bytes per
        // second.
        int byteRate = SAMPLE_RATE * 2;
        try (RandomAccessFile wav = new RandomAccessFile(target, "rw")) {
            wav.seek(0);
            wav.writeBytes("RIFF");
            // WAV fields are little-endian while RandomAccessFile writes big-endian, hence
            // reverseBytes; the RIFF size is the data plus the 36 header bytes after this field,
            // so 32000 data bytes give 32036.
            wav.writeInt(Integer.reverseBytes((int) (dataSize + 36)));
            wav.writeBytes("WAVE");
            wav.writeBytes("fmt ");
            // fmt chunk of 16 bytes, then PCM format 1 and one channel.
            wav.writeInt(Integer.reverseBytes(16));
            wav.writeShort(Short.reverseBytes((short) 1));
            wav.writeShort(Short.reverseBytes((short) 1));
            wav.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            wav.writeInt(Integer.reverseBytes(byteRate));
            // Block align of 2 bytes per frame, then 16 bits per sample.
            wav.writeShort(Short.reverseBytes((short) 2));
            wav.writeShort(Short.reverseBytes((short) 16));
            wav.writeBytes("data");
            wav.writeInt(Integer.reverseBytes((int) dataSize));
        } catch (IOException e) {
            Timber.e(e, "Cannot write the WAV header");
        }
    }
}
