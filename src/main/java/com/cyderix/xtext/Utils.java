package com.cyderix.xtext;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Lists the image files of a folder for FullScreenViewActivity and ImageViewerActivity.
 */
public class Utils {
    private String dir;

    public Utils(Context context, String dir) {
        this.dir = dir;
    }

    /**
     * Paths of the png, jpg and jpeg files in dir, sorted by name. A null dir means
     * Pictures/StylishFont, where the image maker saves and shares; a missing folder gives an
     * empty list.
     */
    public ArrayList<String> getFilePaths() {
        File folder = dir != null ? new File(dir) : savedImagesFolder();
        ArrayList<String> paths = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    static File savedImagesFolder() {
        return new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES, "StylishFont");
    }
}
