/*
 * Query result holder, not an entity. Room fills date and position through the constructor, whose
 * parameter names match the result columns.
 */
package com.welvivia.tech.TypexIm.database.models;

import androidx.room.ColumnInfo;

public class MessageDateMinPos {
    public MessageDateMinPos(String date, Integer position) {
        this.date = date;
        this.position = position;
    }

    @ColumnInfo(name = "date")
    public String date;
    @ColumnInfo(name = "position")
    public Integer position;

}
