package com.cyderix.xtext;

import android.content.Context;

/**
 * Rewrites the letters of a text in one Unicode letter style. Each style is a string resource named
 * after it (res/values/fontstyles.xml) that holds its 52 letters, a-z then A-Z, one space apart.
 */
public class TextFontChanger {
    private String text;
    private String fontname;
    private Context context;

    public TextFontChanger(String text, String fontname, Context context) {
        this.text = text;
        this.fontname = fontname;
        this.context = context;
    }

    /**
     * Returns the text with a-z and A-Z in the style; every other character stays. A name that has
     * no style returns the text unchanged.
     */
    public String changfontstyle() {
        int id = context.getResources().getIdentifier(fontname, "string", context.getPackageName());
        if (id == 0) {
            return text;
        }
        String[] letters = context.getString(id).split(" ");
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                builder.append(letters[c - 'a']);
            } else if (c >= 'A' && c <= 'Z') {
                builder.append(letters[26 + c - 'A']);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
