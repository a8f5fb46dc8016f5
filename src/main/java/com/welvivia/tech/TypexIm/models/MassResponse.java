/*
 * Serializable paged result holding a list of Mass entries with boxed count and total_page values,
 * the same paging shape as ContactResponse; all three stay null until their setters run.
 */
package com.welvivia.tech.TypexIm.models;

import com.welvivia.tech.TypexIm.database.models.Mass;

import java.io.Serializable;
import java.util.List;

public class MassResponse implements Serializable {
  private Integer count;
  private List<Mass> mass_list;
  private Integer total_page;

  public Integer getCount() {
    return count;
  }

  public List<Mass> getMass_list() {
    return mass_list;
  }

  public Integer getTotal_page() {
    return total_page;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public void setMass_list(List<Mass> mass_list) {
    this.mass_list = mass_list;
  }

  public void setTotal_page(Integer total_page) {
    this.total_page = total_page;
  }
}
