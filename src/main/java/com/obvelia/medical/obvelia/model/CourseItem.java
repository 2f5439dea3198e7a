/*
 * Plain mutable holder filled by CourseParser.parseCourses, one per backend object. id is what
 * CourseAdapter hands to the listener on a tap, and name is what the row shows.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A course option of the sign-up list.
 */
public class CourseItem {
    private String name;
    private int id;
    private String info;
    private int courseType;
    private String imageUrl;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setInfo(String info) { this.info = info; }
    public int getCourseType() { return courseType; }
    public void setCourseType(int courseType) { this.courseType = courseType; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
