package com.myapp.ipl;

/**
 * A home tile: its name and its image's file name.
 */
public class MainActivityData {

    String name, img;

    public MainActivityData(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
