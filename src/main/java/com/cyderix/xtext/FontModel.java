package com.cyderix.xtext;

/**
 * One row of the stylish text list: a style name that TextFontChanger knows, and its index.
 */
public class FontModel {
    private String fontname;
    private int id;

    public FontModel(String fontname, int id) {
        this.fontname = fontname;
        this.id = id;
    }

    public String getFontname() {
        return fontname;
    }

    public int getId() {
        return id;
    }
}
