package com.welvivia.tech.TypexIm.request.Parser;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * BaseParser whose data is a JSON array of entityClass.
 */
public class BaseListParser<T> extends BaseParser<List<T>> {

    public BaseListParser(String body, Class<T> entityClass) {
        super(body, TypeToken.getParameterized(List.class, entityClass).getType());
    }
}
