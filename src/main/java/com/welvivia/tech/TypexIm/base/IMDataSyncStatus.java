/*
 * Enumerates the stages of IM data sync, each with a fixed int code that fromInt maps back to its
 * stage.
 */
package com.welvivia.tech.TypexIm.base;

public enum IMDataSyncStatus {
    NONE(0),
    CONNECTING(1),
    FETCHING_FEED(2),
    FETCHING_FIRST_FEEDS_DONE(3),
    FETCHING_MESSAGE(4),
    DONE(5);

    private final int value;

    IMDataSyncStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in turn, so fromInt(3) yields FETCHING_FIRST_FEEDS_DONE, and any code outside
     * 0 to 5 throws IllegalArgumentException instead of returning null.
     */
    public static IMDataSyncStatus fromInt(int value) {
        for (IMDataSyncStatus status : IMDataSyncStatus.values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        throw new IllegalArgumentException("Invalid status value: " + value);
    }
}
