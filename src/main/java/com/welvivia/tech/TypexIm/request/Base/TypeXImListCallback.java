/*
 * Routes responses whose data is a list, the same way the single-object callback does.
 * BaseListParser reads the body against entityClass, and a success code hands the whole List<T> to
 * resultSuccess. A parse error, a non-success code or a transport error each end in one
 * resultFailed call, with RESULT_FAILED_PARSE, RESULT_FAILED_STATE or RESULT_FAILED_NETWORK as
 * errorStatus.
 */
package com.welvivia.tech.TypexIm.request.Base;

import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.request.OkHttp.OkHttpAsyncCallback;
import com.welvivia.tech.TypexIm.request.Parser.BaseListParser;
import com.welvivia.tech.TypexIm.tools.StringTool;

import java.util.List;

public abstract class TypeXImListCallback<T> implements OkHttpAsyncCallback {
    private final Class<T> entityClass;

    public TypeXImListCallback(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public void success(String resultStr, String tag) {
        BaseListParser<T> baseParser = new BaseListParser<T>(
                resultStr, entityClass);
        if (baseParser.isParseSuccess()) {
            if (StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1) == ApiConfigs.RESULT_SUCCESS) {
                resultSuccess(baseParser.getBaseApiModel().getData());
            } else {
                // The server's msg becomes the exception message, so a null msg gives an exception
                // with no message.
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

    public abstract void resultSuccess(List<T> list);

    public abstract void resultFailed(Exception error, int errorStatus);
}
