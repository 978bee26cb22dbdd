/*
 * Tests, under Robolectric, that the image viewer opened from the image maker screen shows the
 * saved-images folder's files in a grid, and that tapping a cell opens a full-screen pager on the
 * same position. It also tests that Utils lists only image files of a given folder, or of the
 * saved-images folder when given null. The image files are real image data, because each one is a
 * copy of the raw bytes of the g1 drawable.
 */
package com.cyderix.xtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    private static File png(File folder, String name) throws Exception {
        File file = new File(folder, name);
        // openRawResource streams the drawable's bytes unchanged. Files.copy throws if the target
        // already exists, so each name can be written only once per folder.
        Files.copy(RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.g1), file.toPath());
        return file;
    }

    private static ImageViewerActivity openFromImageMaker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageMakerActivity.class)
                .putExtra("Typeface", "metro.otf").putExtra("Text", "Hello");
        // setup() runs create, start and resume, so the openImages button is laid out and
        // clickable.
        Activity maker = Robolectric.buildActivity(ImageMakerActivity.class, intent).setup().get();
        maker.findViewById(R.id.openImages).performClick();
        // The started intent is only recorded, not launched, so the viewer is built by hand from
        // that intent, extras included.
        Intent opened = shadowOf(maker).getNextStartedActivity();
        return Robolectric.buildActivity(ImageViewerActivity.class, opened).setup().get();
    }

    @Test
    public void gridShowsSavedImagesAndATapPagesThroughThem() throws Exception {
        File folder = Utils.savedImagesFolder();
        // mkdirs returns false if the folder already exists, so this assertion also checks that
        // each test starts without the saved-images folder.
        assertTrue(folder.mkdirs());
        png(folder, "a.png");
        png(folder, "b.png");
        ImageViewerActivity viewer = openFromImageMaker();
        GridView grid = viewer.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());

        // Taps position 1, the second of the two images, so the pager must open at index 1 of 2
        // rather than at the start.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent opened = shadowOf(viewer).getNextStartedActivity();
        FullScreenViewActivity full = Robolectric.buildActivity(FullScreenViewActivity.class, opened).setup().get();
        ViewPager pager = full.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void noFolderGivesAnEmptyGrid() {
        GridView grid = openFromImageMaker().findViewById(R.id.grid_view);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void utilsListsOnlyImagesOfTheFolder() throws Exception {
        Activity context = Robolectric.setupActivity(MainActivity.class);
        File other = Files.createTempDirectory("images").toFile();
        String a = png(other, "a.JPG").getPath();
        String b = png(other, "b.jpeg").getPath();
        assertTrue(new File(other, "notes.txt").createNewFile());
        // Upper-case JPG and jpeg both count as images, the text file is left out, and the paths
        // come back in the order a, b.
        assertEquals(Arrays.asList(a, b), new Utils(context, other.getPath()).getFilePaths());
        // A folder that does not exist gives an empty list rather than an exception.
        assertEquals(0, new Utils(context, new File(other, "missing").getPath()).getFilePaths().size());

        assertTrue(Utils.savedImagesFolder().mkdirs());
        String saved = png(Utils.savedImagesFolder(), "c.png").getPath();
        // A null path falls back to the saved-images folder.
        assertEquals(Arrays.asList(saved), new Utils(context, null).getFilePaths());
    }
}
