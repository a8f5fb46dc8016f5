/*
 * Serializable wrapper for one expire_id string, which Feed stores in its secret_chat column.
 */
package com.welvivia.tech.TypexIm.database.models;

import java.io.Serializable;

public class FeedSecretChat implements Serializable {
    private String expire_id;

    public void setExpireId(String expire_id) {
        this.expire_id = expire_id;
    }

    public String getExpireId() {
        return expire_id;
    }
}
