package com.welvivia.tech.TypexIm.database.models;

import java.io.Serializable;

/**
 * A tag as the API sends it; stored as JSON through UserTagsConverter.
 */
public class UserTags implements Serializable {
  public String id;
  public String tag_name;
}
