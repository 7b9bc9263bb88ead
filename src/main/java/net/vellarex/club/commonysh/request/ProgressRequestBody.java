/*
 * Wraps a byte array as an OkHttp request body typed image/jpeg and reports upload progress while
 * it is written. writeTo sends the bytes through a forwarding sink that counts each chunk it
 * passes downstream and hands the running percentage to the listener.
 */
package net.vellarex.club.commonysh.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private final byte[] data;
    private final ProgressListener listener;

    public ProgressRequestBody(byte[] data, ProgressListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/jpeg");
    }

    @Override
    public long contentLength() throws IOException {
        return data.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long totalBytes = contentLength();

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // The percentage is an integer that rounds down: after 1500 of 2048 bytes,
                // 100*1500/2048 = 73. Multiplying by 100 before dividing keeps early chunks from
                // reading as zero.
                int progress = (int) (100 * bytesWritten / totalBytes);
                listener.onProgress(progress);
            }
        });
        progressSink.write(data);
        progressSink.flush();
        progressSink.close();
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }
}
