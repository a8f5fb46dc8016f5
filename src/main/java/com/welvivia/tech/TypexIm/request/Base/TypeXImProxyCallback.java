/*
 * Lets one response reach two handlers: this object's own resultSuccess or resultFailed runs
 * first, then the same outcome is forwarded to the wrapped proxy callback. success repeats the
 * parent's parsing and code check instead of calling super, and adds a forward to the proxy in
 * each branch. Subclasses still supply both abstract result methods.
 */
package com.welvivia.tech.TypexIm.request.Base;

import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.request.Parser.BaseParser;
import com.welvivia.tech.TypexIm.tools.StringTool;

public abstract class TypeXImProxyCallback<T> extends TypeXImCallback<T> {
    private final TypeXImCallback<T> proxy;

    public TypeXImProxyCallback(Class<T> entityClass, TypeXImCallback<T> proxy) {
        super(entityClass);
        this.proxy = proxy;
    }

    @Override
    public void success(String resultStr, String tag) {
        BaseParser<T> baseParser = new BaseParser<T>(resultStr, entityClass);
        if (baseParser.isParseSuccess()) {
            if (StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1) == ApiConfigs.RESULT_SUCCESS) {
                resultSuccess(baseParser.getBaseApiModel().getData());
                proxy.resultSuccess(baseParser.getBaseApiModel().getData());
            } else {
                // Codes 40010, 40011, 40015, 40016 and 40017 are handled only locally.
                // resultFailed gets the numeric code itself as errorStatus instead of
                // RESULT_FAILED_STATE, and the proxy is not called, so its owner gets no callback
                // for these responses.
                if (StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1) == 40010
                        || StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1) == 40011
                        || StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1) == 40015
                        || StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1) == 40016
                        || StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1) == 40017) {
                    resultFailed(new RuntimeException(baseParser.getBaseApiModel().getMsg()),
                            StringTool.strToInt(baseParser.getBaseApiModel().getCode(), -1));
                } else {
                    resultFailed(new RuntimeException(baseParser.getBaseApiModel().getMsg()),
                            ApiConfigs.RESULT_FAILED_STATE);
                    // A fresh exception is built for the proxy, so the two handlers never share
                    // one exception object.
                    proxy.resultFailed(new RuntimeException(baseParser.getBaseApiModel().getMsg()),
                            ApiConfigs.RESULT_FAILED_STATE);
                }
            }
        } else {
            resultFailed(baseParser.getException(), ApiConfigs.RESULT_FAILED_PARSE);
            proxy.resultFailed(baseParser.getException(), ApiConfigs.RESULT_FAILED_PARSE);
        }
    }

    @Override
    public void failure(Exception error, String tag) {
        resultFailed(error, ApiConfigs.RESULT_FAILED_NETWORK);
        proxy.resultFailed(error, ApiConfigs.RESULT_FAILED_NETWORK);
    }
}
