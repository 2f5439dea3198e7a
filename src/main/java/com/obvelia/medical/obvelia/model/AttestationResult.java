/*
 * Exposes its single string through getValue only.
 */
package com.obvelia.medical.obvelia.model;

/**
 * The backend's answer to a device report; value names the record it kept.
 */
public class AttestationResult {
    private String value;

    public String getValue() { return value; }
}
