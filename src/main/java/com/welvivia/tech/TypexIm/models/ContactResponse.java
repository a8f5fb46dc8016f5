/*
 * Serializable paged contact result holding a contact list with count and total_page values, all
 * null until set. The getters and setters repeat the snake_case field names verbatim, for example
 * getTotal_page.
 */
package com.welvivia.tech.TypexIm.models;

import com.welvivia.tech.TypexIm.database.models.Contact;

import java.io.Serializable;
import java.util.List;

public class ContactResponse implements Serializable {
  private List<Contact> contacts;
  private Integer count;
  private Integer total_page;

  public List<Contact> getContacts() {
    return contacts;
  }

  public Integer getCount() {
    return count;
  }

  public Integer getTotal_page() {
    return total_page;
  }

  public void setContacts(List<Contact> contacts) {
    this.contacts = contacts;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public void setTotal_page(Integer total_page) {
    this.total_page = total_page;
  }
}
