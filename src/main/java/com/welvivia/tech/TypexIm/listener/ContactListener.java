/*
 * Callbacks for contact changes; NotifyListenerManager calls each only with a non-null, non-empty
 * list.
 */
package com.welvivia.tech.TypexIm.listener;

import com.welvivia.tech.TypexIm.database.models.Contact;

import java.util.List;

public interface ContactListener {
  void onContactCreate(List<Contact> dataList);

  void onContactDeleted(List<Contact> dataList);

  void onContactUpdate(List<Contact> dataList);
}
