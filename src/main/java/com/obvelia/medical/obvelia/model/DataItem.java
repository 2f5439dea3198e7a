/*
 * Mutable holder built by CourseParser.parseGroupMap. graduations is null until set, and
 * getGraduations returns the live list, so adding to it changes the group.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A state group and the graduations it offers.
 */
public class DataItem {
    private String name;
    private int id;
    private ArrayList<Graduation> graduations;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public ArrayList<Graduation> getGraduations() { return graduations; }
    public void setGraduations(ArrayList<Graduation> graduations) { this.graduations = graduations; }
}
