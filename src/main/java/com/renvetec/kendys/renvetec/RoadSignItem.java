package com.renvetec.kendys.renvetec;

/**
 * One mock exam item: the right answer's name and the drawable id of its picture.
 */
public class RoadSignItem {
    private String name;
    private int image;

    public RoadSignItem(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
