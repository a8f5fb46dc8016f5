/*
 * Mutable holder with public snake_case fields plus matching accessors, so code may read or write
 * the fields directly; block is a boxed Integer and stays null until set.
 */
package com.welvivia.tech.TypexIm.models;

public class BlockUserModel {
  public Integer block;
  public String blocked_user_id;
  public String user_id;

  public Integer getBlock() {
    return block;
  }

  public String getBlocked_user_id() {
    return blocked_user_id;
  }

  public String getUser_id() {
    return user_id;
  }

  public void setBlock(Integer block) {
    this.block = block;
  }

  public void setBlocked_user_id(String blocked_user_id) {
    this.blocked_user_id = blocked_user_id;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }
}
