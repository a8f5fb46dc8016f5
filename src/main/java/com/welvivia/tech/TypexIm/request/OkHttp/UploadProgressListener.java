/*
 * Receives upload progress as bytes done out of the total.
 */
package com.welvivia.tech.TypexIm.request.OkHttp;

public interface UploadProgressListener {
    void onProgress(long currentBytesCount, long totalBytesCount);
}
