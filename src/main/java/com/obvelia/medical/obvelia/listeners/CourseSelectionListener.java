/*
 * Receives the id of a tapped course row from CourseAdapter.
 */
package com.obvelia.medical.obvelia.listeners;

public interface CourseSelectionListener {
    void onOptionSelected(int option);
}
