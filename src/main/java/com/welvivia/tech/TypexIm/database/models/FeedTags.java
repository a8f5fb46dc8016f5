package com.welvivia.tech.TypexIm.database.models;

import java.io.Serializable;

/**
 * A tag as the API sends it; stored as JSON through FeedTagsConverter.
 */
public class FeedTags implements Serializable {
  public String id;
  public String tag_name;
}
