/*
 * Serializable holder of four values, with plain getters and setters and no checks. Feed keeps one
 * in its business_info column, so it must stay Serializable for Feed's own serialization to work.
 */
package com.welvivia.tech.TypexIm.database.models;

import java.io.Serializable;

public class FeedBusiness implements Serializable {
    private String host_flag;
    private String v_level;
    /**
     * Boxed, so a value that was never set reads back as null, not 0.
     */
    private Integer whale;
    private Integer deposit_progress;

    public Integer getDeposit_progress() {
        return deposit_progress;
    }

    public String getHost_flag() {
        return host_flag;
    }

    public String getV_level() {
        return v_level;
    }

    public Integer getWhale() {
        return whale;
    }

    public void setDeposit_progress(Integer deposit_progress) {
        this.deposit_progress = deposit_progress;
    }

    public void setHost_flag(String host_flag) {
        this.host_flag = host_flag;
    }

    public void setV_level(String v_level) {
        this.v_level = v_level;
    }

    public void setWhale(Integer whale) {
        this.whale = whale;
    }
}
