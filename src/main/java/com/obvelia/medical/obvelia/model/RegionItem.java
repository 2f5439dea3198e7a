/*
 * Immutable pair of id and name, built by CourseParser.parseYearList from each year object.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A year entry of the selection step.
 */
public class RegionItem {
    private final int id;
    private final String name;

    public RegionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public String getName() { return name; }
}
