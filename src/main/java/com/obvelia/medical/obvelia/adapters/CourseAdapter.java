/*
 * Binds CourseItem names into course_list_cell rows and forwards taps as course ids to a
 * CourseSelectionListener. The row cap is fixed in the constructor, and getItemCount never exceeds
 * the list size.
 */
package com.obvelia.medical.obvelia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.listeners.CourseSelectionListener;
import com.obvelia.medical.obvelia.model.CourseItem;
import com.obvelia.microbiology.R;

import java.util.ArrayList;

/**
 * Rows of the course options; a tap reports the option's id to the listener. At most limit rows
 * show, or fallback rows while limit is 0; all of them when both are 0.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.Holder> {
    private final ArrayList<CourseItem> courses;
    private final CourseSelectionListener listener;
    private final int shown;

    public CourseAdapter(ArrayList<CourseItem> courses, CourseSelectionListener listener, int limit, int fallback) {
        this.courses = courses;
        this.listener = listener;
        // Limit wins when positive; e.g. limit 0 with fallback 3 gives 3, and limit -1 with
        // fallback 0 gives 0, meaning no cap.
        this.shown = limit > 0 ? limit : fallback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_list_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CourseItem course = courses.get(position);
        holder.name.setText(course.getName());
        // The lambda captures the course bound at this position, so a recycled row always reports
        // the course it last showed.
        holder.itemView.setOnClickListener(v -> listener.onOptionSelected(course.getId()));
    }

    @Override
    public int getItemCount() {
        // With 5 courses, shown 3 gives 3 rows, shown 8 gives 5, and shown 0 or below gives all 5.
        return shown > 0 ? Math.min(shown, courses.size()) : courses.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // The cell's text view is looked up with the id from butterknife's R class.
            name = itemView.findViewById(butterknife.R.id.text);
        }
    }
}
