/*
 * Serializable holder of a text, an end_time string and a time_offset Integer, with plain getters
 * and setters and no checks. User stores one in its user_status column.
 */
package com.welvivia.tech.TypexIm.database.models;

import java.io.Serializable;

public class UserStatus implements Serializable {
    private String text;

    private String end_time;

    private Integer time_offset;

    public Integer getTime_offset() {
        return time_offset;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getText() {
        return text;
    }

    public void setTime_offset(Integer time_offset) {
        this.time_offset = time_offset;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setText(String text) {
        this.text = text;
    }
}
