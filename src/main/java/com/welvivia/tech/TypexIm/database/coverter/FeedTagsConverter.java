/*
 * Room converter that stores a list of FeedTags as JSON text in one column.
 */
package com.welvivia.tech.TypexIm.database.coverter;

import androidx.room.TypeConverter;

import com.welvivia.tech.TypexIm.database.models.FeedTags;
import com.welvivia.tech.TypexIm.tools.GsonTool;

import java.util.List;

public class FeedTagsConverter {

  @TypeConverter
  public static List<FeedTags> fromString(String value) {
    // Reading parses a JSON array into one FeedTags object per element.
    return GsonTool.jsonArrayStringToModels(value, FeedTags.class);
  }

  @TypeConverter
  public static String toJsonString(List<FeedTags> data) {
    // Writing passes the whole list to GsonTool along with the element class.
    return GsonTool.modelToString(data, FeedTags.class);
  }

}
