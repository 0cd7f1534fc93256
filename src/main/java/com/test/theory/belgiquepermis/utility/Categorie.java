package com.test.theory.belgiquepermis.utility;

/** A sign category: a Categorie row, whose image names a drawable. */
public class Categorie {
    private final int id;
    private final String name, image;

    public Categorie(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
