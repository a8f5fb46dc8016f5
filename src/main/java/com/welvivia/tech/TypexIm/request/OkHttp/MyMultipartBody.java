/*
 * Sends a MultipartBody unchanged (same type, length and bytes) while a forwarding sink counts the
 * bytes. writeTo wraps the sink, writes the parts through it, then flushes, and after each write
 * it reports the bytes written so far against the total.
 */
package com.welvivia.tech.TypexIm.request.OkHttp;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends multipartBody as it is and tells listener (when not null) the bytes written so far and the
 * content length after each write.
 */
public class MyMultipartBody extends RequestBody {
    private final MultipartBody multipartBody;
    private final UploadProgressListener listener;

    public MyMultipartBody(MultipartBody multipartBody, UploadProgressListener listener) {
        this.multipartBody = multipartBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return multipartBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return multipartBody.contentLength();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Read once, before writing. MultipartBody reports -1 when a part's length is unknown, and
        // the listener then gets -1 as the total.
        long total = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long written = 0;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                // The count grows only after the write returns, so a write that throws reports no
                // progress for those bytes.
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total);
                }
            }
        });
        multipartBody.writeTo(countingSink);
        // The buffered layer can still hold the tail of the body; without this flush those bytes,
        // and the last progress call, would never reach the sink.
        countingSink.flush();
    }
}
