package com.test.theory.belgiquepermis.utility;

/** A theory topic: its name and icon, or a TESTCat row (ID, Name, NUMBER of tests). */
public class TESTCat {
    private int id, number;
    private final String name;
    private String icon;

    public TESTCat(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public TESTCat(int id, String name, int number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }
}
