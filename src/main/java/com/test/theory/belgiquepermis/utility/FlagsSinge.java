package com.test.theory.belgiquepermis.utility;

/** A road sign: a FLAGS row. Its name names the sign's drawable; desc describes the sign. */
public class FlagsSinge {
    private final int id, cat;
    private final String name, desc;

    public FlagsSinge(int id, String name, String desc, int cat) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.cat = cat;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
