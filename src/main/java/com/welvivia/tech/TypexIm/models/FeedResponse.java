/*
 * Serializable feed result holding a list of feeds, a has_more flag and a refresh_at string.
 * has_more is a boxed Boolean, so unboxing it in a condition before it is set throws
 * NullPointerException.
 */
package com.welvivia.tech.TypexIm.models;

import com.welvivia.tech.TypexIm.database.models.Feed;

import java.io.Serializable;
import java.util.List;

public class FeedResponse implements Serializable {
  private List<Feed> feed_list;
  private Boolean has_more;
  private String refresh_at;

  public List<Feed> getFeed_list() {
    return feed_list;
  }

  public Boolean getHas_more() {
    return has_more;
  }

  public String getRefresh_at() {
    return refresh_at;
  }

  public void setFeed_list(List<Feed> feed_list) {
    this.feed_list = feed_list;
  }

  public void setHas_more(Boolean has_more) {
    this.has_more = has_more;
  }

  public void setRefresh_at(String refresh_at) {
    this.refresh_at = refresh_at;
  }
}
