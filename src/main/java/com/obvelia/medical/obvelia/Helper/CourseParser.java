/*
 * Converts the backend's JSON arrays into model objects in array order. Required keys are read
 * with getString or getInt, so a missing or mistyped one throws JSONException and the whole parse
 * fails. Optional keys fall back to defaults.
 */
package com.obvelia.medical.obvelia.Helper;

import com.obvelia.medical.obvelia.model.CourseItem;
import com.obvelia.medical.obvelia.model.DataItem;
import com.obvelia.medical.obvelia.model.Graduation;
import com.obvelia.medical.obvelia.model.RegionItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Turns the backend's arrays into model lists.
 */
public class CourseParser {

    /**
     * Each object needs name and id. When absent, info becomes an empty string, course_type
     * becomes 0 and image_url becomes null.
     */
    public ArrayList<CourseItem> parseCourses(JSONArray array) throws JSONException {
        ArrayList<CourseItem> courses = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            CourseItem course = new CourseItem();
            course.setName(object.getString("name"));
            course.setId(object.getInt("id"));
            course.setInfo(object.optString("info"));
            course.setCourseType(object.optInt("course_type"));
            course.setImageUrl(object.optString("image_url", null));
            courses.add(course);
        }
        return courses;
    }

    /**
     * Each object needs id and name; e.g. {"id": 3, "name": "Final"} becomes a RegionItem with id
     * 3 and name "Final".
     */
    public ArrayList<RegionItem> parseYearList(JSONArray array) throws JSONException {
        ArrayList<RegionItem> years = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            years.add(new RegionItem(object.getInt("id"), object.getString("name")));
        }
        return years;
    }

    /**
     * Groups keyed by their id, in the order given; each holds the graduations whose group_id
     * names it. A graduation of an unknown group is left out.
     */
    public LinkedHashMap<Integer, DataItem> parseGroupMap(JSONArray groups, JSONArray graduations) throws JSONException {
        // The first pass registers every group with an empty list, so the second pass can attach
        // graduations in any order. A repeated group id replaces the earlier group but keeps its
        // first position in the map.
        LinkedHashMap<Integer, DataItem> map = new LinkedHashMap<>();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject object = groups.getJSONObject(i);
            DataItem group = new DataItem();
            group.setId(object.getInt("id"));
            group.setName(object.getString("name"));
            group.setGraduations(new ArrayList<>());
            map.put(group.getId(), group);
        }
        for (int i = 0; i < graduations.length(); i++) {
            JSONObject object = graduations.getJSONObject(i);
            // e.g. groups with ids 1 and 2, and graduations {group_id 2, id 10} and {group_id 5,
            // id 11}, give group 2 holding graduation 10 and group 1 empty; graduation 11 is
            // dropped.
            DataItem group = map.get(object.getInt("group_id"));
            if (group != null) {
                Graduation graduation = new Graduation();
                graduation.setId(object.getInt("id"));
                graduation.setName(object.getString("name"));
                group.getGraduations().add(graduation);
            }
        }
        return map;
    }
}
