/*
 * Room converter that stores a FeedBusiness field as a JSON text column through GsonTool and
 * rebuilds it on read.
 */
package com.welvivia.tech.TypexIm.database.coverter;

import androidx.room.TypeConverter;

import com.welvivia.tech.TypexIm.database.models.FeedBusiness;
import com.welvivia.tech.TypexIm.tools.GsonTool;

public class FeedBusinessConverter {

  @TypeConverter
  public static FeedBusiness fromString(String value) {
    // Both directions name the same class, so the stored JSON follows FeedBusiness's fields.
    return GsonTool.jsonStringToModel(value, FeedBusiness.class);
  }

  @TypeConverter
  public static String toJsonString(FeedBusiness data) {
    return GsonTool.modelToString(data, FeedBusiness.class);
  }

}
