/*
 * Callbacks for created or updated messages, each invoked only with a non-empty list.
 */
package com.welvivia.tech.TypexIm.listener;

import com.welvivia.tech.TypexIm.database.models.Message;

import java.util.List;

public interface MsgListener {
  void onMsgCreate(List<Message> dataList);

  void onMsgUpdate(List<Message> dataList);
}
