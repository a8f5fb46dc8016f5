/*
 * Turns a raw response string into one typed outcome. success parses it with BaseParser against
 * entityClass, and only a parse that succeeds with a code equal to ApiConfigs.RESULT_SUCCESS
 * reaches resultSuccess; the code is read as an int with -1 as fallback. Every other path calls
 * resultFailed once, with RESULT_FAILED_PARSE, with RESULT_FAILED_STATE and the server message in
 * a RuntimeException, or, from failure, with RESULT_FAILED_NETWORK.
 */
package com.welvivia.tech.TypexIm.request.Base;

import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.request.OkHttp.OkHttpAsyncCallback;
import com.welvivia.tech.TypexIm.request.Parser.BaseParser;
import com.welvivia.tech.TypexIm.tools.StringTool;

public abstract class TypeXImCallback<T> implements OkHttpAsyncCallback {
    /**
     * Kept because T is erased at runtime, and the parser needs the concrete class.
     */
    public final Class<T> entityClass;
    public Object tag;

    public TypeXImCallback(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public void success(String resultStr, String tag) {
        BaseParser<T> baseParser = new BaseParser<>(resultStr, entityClass);
        if (baseParser.isParseSuccess()) {
            if (StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1) == ApiConfigs.RESULT_SUCCESS) {
                resultSuccess(baseParser.getBaseApiModel().getData());
            } else {
                resultFailed(new RuntimeException(baseParser.getBaseApiModel().getMsg()),
                        ApiConfigs.RESULT_FAILED_STATE);
            }
        } else {
            resultFailed(baseParser.getException(), ApiConfigs.RESULT_FAILED_PARSE);
        }
    }

    @Override
    public void failure(Exception error, String tag) {
        resultFailed(error, ApiConfigs.RESULT_FAILED_NETWORK);
    }

    public abstract void resultSuccess(T data);

    public abstract void resultFailed(Exception e, int errorStatus);
}
