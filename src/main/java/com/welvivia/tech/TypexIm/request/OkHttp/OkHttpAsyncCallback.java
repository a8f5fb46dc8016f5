/*
 * Receives the outcome of a background HTTP call along with a tag.
 */
package com.welvivia.tech.TypexIm.request.OkHttp;

public interface OkHttpAsyncCallback {
    void success(String resultStr, String tag);

    void failure(Exception error, String tag);
}
