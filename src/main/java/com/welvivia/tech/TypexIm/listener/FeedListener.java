/*
 * Callbacks receiving feed lists; the manager's feed notifications pass only non-null, non-empty
 * lists.
 */
package com.welvivia.tech.TypexIm.listener;

import com.welvivia.tech.TypexIm.database.models.Feed;

import java.util.List;

public interface FeedListener {
  void onFeedCreate(List<Feed> feedList);

  void onFeedLoad(List<Feed> feedList);

  void onFeedUpdate(List<Feed> feedList);
}
