package com.welvivia.tech.TypexIm.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * JSON to model and back through one shared Gson. The readers return null for null, empty or
 * malformed text.
 */
public class GsonTool {
  private static final Gson gson = new Gson();

  public static <T> T jsonStringToModel(String json, Class<T> clazz) {
    if (StringTool.isEmpty(json)) {
      return null;
    }
    try {
      return gson.fromJson(json, clazz);
    } catch (Exception e) {
      return null;
    }
  }

  public static <T> List<T> jsonArrayStringToModels(String json, Class<T> clazz) {
    if (StringTool.isEmpty(json)) {
      return null;
    }
    try {
      return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    } catch (Exception e) {
      return null;
    }
  }

  public static <T> List<T> jsonArrayToModels(JSONArray array, Class<T> clazz) {
    return jsonArrayStringToModels(array.toString(), clazz);
  }

  public static <T> T jsonObjectToModel(JSONObject object, Class<T> clazz) {
    return jsonStringToModel(object.toString(), clazz);
  }

  /**
   * For maps from the method channel: the map is turned into a JSON tree, then into clazz.
   */
  public static <T> T jsonMapToModel(Map map, Class<T> clazz) {
    return gson.fromJson(gson.toJsonTree(map), clazz);
  }

  /**
   * Serializes any model, list or map; clazz is only the caller's note of what it holds. null
   * gives "null".
   */
  public static String modelToString(Object model, Class<?> clazz) {
    return gson.toJson(model);
  }
}
