/*
 * A single-constant enum whose instance carries an int state code read through getValue.
 */
package com.obvelia.medical.obvelia;

/**
 * The app's current state code, passed along with the messages ErrorHandler shows.
 */
public enum AppState {
    instance;

    private int value;

    public int getValue() {
        return value;
    }
}
