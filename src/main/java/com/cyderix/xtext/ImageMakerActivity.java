/*
 * Builds a text-over-background image editor: it loads a font asset and starting text named by the
 * launching intent, puts that text on a StickerView as a movable TextSticker, and lets toolbar
 * buttons add text, recolor it, change font or change the background. Background and font choices
 * come from one horizontal RecyclerView whose adapter is swapped on demand, from a random color,
 * or from a gallery image cropped through onActivityResult. Saving and sharing render linearLayout
 * into a PNG; when storage permission is missing, request code 1 or 2 tells
 * onRequestPermissionsResult which action to resume.
 */
package com.cyderix.xtext;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.soundcloud.android.crop.Crop;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ImageMakerActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult treats as a plain gallery pick, separate from the Crop
     * library's own request codes.
     */
    public static final int PICK_IMAGE = 1;
    private ImageButton backgroundchang;
    Typeface typeface;
    ImageView fontcolor;
    LinearLayout linearLayout;
    private TextView editText;
    /**
     * Current text color: starts white, is replaced by every OK in the color picker, and is
     * applied to each new sticker made from the text dialog.
     */
    int mdefaultcolor;
    /**
     * Snapshot taken by the save button; saveImageToStorage and saveImage write this field, so it
     * must be captured before either runs, including when a save resumes after a permission grant.
     */
    Bitmap bitmap;
    TextSticker stickerfinal;
    InterstitialAd mInterstitialAd;
    /**
     * Asset path from the "Typeface" extra, used once in onCreate to build typeface.
     */
    private String res;
    private ImageButton etText, bk_texture, bk_grediant, share, saveButton, refresh, openImages, fontstyle;
    /**
     * Gradient drawables for the background picker, handed to BackgroundAdpter with mode 1.
     */
    int[] grediant_bkground = {R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10, R.drawable.g11, R.drawable.g12, R.drawable.g13, R.drawable.g14, R.drawable.g15};
    /**
     * Request code for the save flow; share uses the literal 2 so onRequestPermissionsResult can
     * tell the two apart.
     */
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 1;

    /**
     * Replaced in onCreate by the "Text" extra before the first sticker is built.
     */
    String stickertext = "Good Morning";
    int[][] textfilter = {{R.drawable.t9},};
    /**
     * Texture drawables shown when the editor opens and after the texture button, handed to
     * BackgroundAdpter with mode 2.
     */
    int[] texture_background = {R.drawable.t9, R.drawable.t10, R.drawable.t7, R.drawable.t17, R.drawable.t16, R.drawable.t4, R.drawable.t5, R.drawable.t6, R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t8, R.drawable.t11, R.drawable.t12, R.drawable.t31, R.drawable.t13, R.drawable.t14, R.drawable.t15, R.drawable.t19, R.drawable.t21, R.drawable.t22, R.drawable.t23, R.drawable.t25, R.drawable.t26, R.drawable.t29, R.drawable.t31, R.drawable.t34};


    /**
     * Sticker given to the background and font adapters; the text dialog replaces it with each
     * newly added sticker, so adapters built later get the newest one while an adapter already set
     * keeps the one it was given.
     */
    TextSticker sticker;
    ImageView imgsign;
    RecyclerView recyclerView;
    FrameLayout frame;

    RelativeLayout window;
    /**
     * Static, so it holds the view of the most recently created instance of this activity.
     */
    public static StickerView stickerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_maker);
        getSupportActionBar();

        fontcolor = findViewById(R.id.fontcolor);
        share = findViewById(R.id.share);
        backgroundchang = findViewById(R.id.bkontuch);
        refresh = findViewById(R.id.refresh);
        frame = findViewById(R.id.frame);
        recyclerView = findViewById(R.id.Backgrounds);
        bk_grediant = findViewById(R.id.bkgradiant);
        bk_texture = findViewById(R.id.bkTexture);
        saveButton = findViewById(R.id.savebutton);
        openImages = findViewById(R.id.openImages);
        fontstyle = findViewById(R.id.fontstyle);
        etText = findViewById(R.id.etText);
        linearLayout = findViewById(R.id.llsticker);
        mdefaultcolor = Color.WHITE;
        Intent intent = getIntent();
        // Both extras are read here: "Typeface" is loaded right away as an asset path, and "Text"
        // becomes the first sticker's text.
        res = intent.getStringExtra("Typeface");
        stickertext = intent.getStringExtra("Text");
        typeface = Typeface.createFromAsset(getAssets(), res);

        // interstitial ad, shown as soon as it has loaded
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener shows the ad as soon as loading completes, so it can appear over the editor
        // at any point after creation.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        // The handlers read stickerView and sticker only when clicked, so wiring them before those
        // fields are assigned below still works.
        setClickListeners();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerView = findViewById(R.id.sticker);

        // The first sticker uses a transparent drawable for its bounds, the default white color,
        // the intent text and the loaded typeface.
        sticker = new TextSticker(this);
        sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        sticker.setTextColor(mdefaultcolor);
        sticker.setText(stickertext);
        sticker.resizeText();
        sticker.setTypeface(typeface);

        // Texture t1 is the background until the user picks another.
        stickerView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.t1));
        // 3 = right bottom corner
        BitmapStickerIcon scale = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        scale.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon flipHorizontally = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipHorizontally.setIconEvent(new FlipHorizontallyEvent());


        // Constrained keeps stickers inside the view's bounds; tapping the view unlocks it again
        // after a drag or zoom has locked it.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        stickerView.setIcons(Arrays.asList(deleteIcon, scale, flipHorizontally));
        stickerView.addSticker(sticker);
        stickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerView.setLocked(false);
            }
        });
        // The picker opens on textures, matching what the texture button shows.
        recyclerView.setAdapter(new BackgroundAdpter(texture_background, this, stickerView, sticker, 2));
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            // Finishing a drag, and likewise a zoom below, locks the view, freezing stickers until
            // the next tap on the view unlocks it.
            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

                stickerView.setLocked(true);

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                stickerView.setLocked(true);
            }


            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
            }
        });

    }

    /**
     * Each handler works on the shared fields stickerView, sticker, mdefaultcolor and typeface as
     * they stand at click time.
     */
    @SuppressLint("RestrictedApi")
    private void setClickListeners() {
        etText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(ImageMakerActivity.this);
                View mView = layoutInflaterAndroid.inflate(R.layout.edittext_popup, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(ImageMakerActivity.this);
                alertDialogBuilderUserInput.setView(mView);
                final EditText editText = mView.findViewById(R.id.editTextDialogUserInput);
                // Not cancelable, so only OK or Cancel closes the dialog.
                alertDialogBuilderUserInput.setCancelable(false);
                alertDialogBuilderUserInput.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {
                        // Empty input only shows a toast; otherwise a new sticker with the current
                        // color, the shared typeface and a max text size of 30 is added and
                        // becomes the sticker field.
                        if (editText.getText().length() == 0){
                            Toast.makeText(ImageMakerActivity.this, "blank text", Toast.LENGTH_SHORT).show();
                        }else{
                            sticker = new TextSticker(ImageMakerActivity.this);
                            sticker.setText(editText.getText().toString());
                            sticker.setTextColor(mdefaultcolor);
                            sticker.setMaxTextSize(30);
                            sticker.resizeText();

                            sticker.setTypeface(typeface);
                            stickerView.addSticker(sticker);

                        }
                    }
                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogBox, int id) {
                                        dialogBox.cancel();
                                    }
                                });

                AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                alertDialogAndroid.show();
            }
        });

        fontcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The picker opens on the current color. onOk stores the chosen color even when no
                // sticker is selected, so later text uses it; the cast expects the selected
                // sticker to be a TextSticker, as every sticker this class adds is.
                AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(ImageMakerActivity.this, mdefaultcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int gettenColor) {
                        mdefaultcolor = gettenColor;
                        if (stickerView.getCurrentSticker() == null) {
                            Toast.makeText(ImageMakerActivity.this, "Select Text", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        TextSticker temsticker = (TextSticker) stickerView.getCurrentSticker();
                        temsticker.setTextColor(mdefaultcolor);
                        stickerView.invalidate();


                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                });
                ambilWarnaDialog.show();

            }
        });

        openImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ImageViewerActivity.class));

            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the Crop library's picker; its result comes back as Crop.REQUEST_PICK,
                // gets cropped to a square, and handleCrop then sets it as the background.
                Crop.pickImage(ImageMakerActivity.this);

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The view is locked and the snapshot taken before any permission check, so the
                // bitmap already exists if the save resumes from onRequestPermissionsResult.
                stickerView.setLocked(true);
                bitmap = getBitmapFromView(linearLayout);
                // Below API 23 the save runs without a runtime permission check. From then on,
                // saving waits for WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        saveImageToStorage();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ImageMakerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permission, WRITE_EXTERNAL_STORAGE_CODE);
                    } else {
                        try {
                            saveImageToStorage();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ImageMakerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike saving, the share check has no API-level branch; a grant under code 2
                // resumes share() from onRequestPermissionsResult.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(permission, 2);
                } else {
                    share();
                }

            }
        });

        backgroundchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Random rand = new Random();

                // Each channel is drawn from 0 to 255 and alpha is fixed at 255, so the color is
                // always opaque; for example 12, 200, 45 gives 0xFF0CC82D.
                int red = rand.nextInt(256);
                int green = rand.nextInt(256);
                int blue = rand.nextInt(256);
                stickerView.setBackgroundColor(Color.argb(255, red, green, blue));

            }
        });
        bk_grediant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gradient and texture buttons swap the shared RecyclerView's adapter; the
                // last argument picks the mode (1 gradient, 2 texture), and the adapter gets the
                // sticker current at click time.
                recyclerView.setAdapter(new BackgroundAdpter(grediant_bkground, ImageMakerActivity.this, stickerView, sticker, 1));
            }
        });
        bk_texture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.setAdapter(new BackgroundAdpter(texture_background, ImageMakerActivity.this, stickerView, sticker, 2));
            }
        });
        fontstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The font button reuses the same RecyclerView, filling it with choices from
                // FontForImage.FontsStyle.
                recyclerView.setAdapter(new FontCardAdapter(FontForImage.FontsStyle, ImageMakerActivity.this, sticker, stickerView));
            }
        });


    }


    /**
     * Writes the snapshot to a fixed sample.png, overwritten on each share, and offers it through
     * the chooser, making the StylishFont folder if needed. Any failure is shown as a toast.
     */
    private void share() {

        // Locked before the snapshot, as in the save button.
        stickerView.setLocked(true);

        try {

            Bitmap b = getBitmapFromView(linearLayout);
            File photoFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + File.separator + "StylishFont/", "sample.png");
            photoFile.getParentFile().mkdirs();
            FileOutputStream outputStream = new FileOutputStream(photoFile);
            b.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            photoFile.setReadable(true, false);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(photoFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "Share image via"));

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Writes the bitmap field, which must already be captured, as a timestamped PNG under
     * Pictures/StylishFont. From API 29 it goes through MediaStore with RELATIVE_PATH; below that
     * it makes the folder if needed and writes straight to the file.
     */
    private void saveImageToStorage() throws IOException {
        String folderPath;
        // The name is local time to the second, so two saves in the same second share one name; on
        // the file path branch the second write overwrites the first.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());
        String imageName = time + ".png";
        OutputStream fOutput = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/StylishFont");

            // Inserting the row creates the MediaStore entry and returns its Uri, which is then
            // opened for writing.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
            fOutput = getContentResolver().openOutputStream(uri);

        } else {

            folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    + "/StylishFont";
            new File(folderPath).mkdirs();
            File file = new File(folderPath, imageName);
            fOutput = new FileOutputStream(file);
        }
        // The toast is shown before compression runs.
        Toast.makeText(ImageMakerActivity.this, time + getResources().getString(R.string.save), Toast.LENGTH_SHORT).show();

        try {

            // Compress into png format image
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutput);

        } finally {

            // Closes the stream whether compression succeeds or throws.
            fOutput.close();
        }
    }

    /**
     * Writes the captured bitmap under Download/StylishFont on external storage with a timestamp
     * name; mkdir makes only the last path level. A missing file is only logged, while other IO
     * errors show a toast.
     */
    public void saveImage() {
        String timeStamps = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());
        File dest = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + File.separator + "StylishFont" + File.separator);
        if (!dest.exists())
            dest.mkdir();

        Log.d("saveImage", "Size: " + dest);

        String pictureName = timeStamps + ".png";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dest, pictureName));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Toast.makeText(ImageMakerActivity.this, "" + pictureName + "save to gallery", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            Toast.makeText(ImageMakerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders a laid-out view into a new ARGB_8888 bitmap of its current size, painting the
     * background drawable (or white if there is none) first, then view.draw on top. The view needs
     * nonzero width and height, since Bitmap.createBitmap rejects a zero size.
     */
    public static Bitmap getBitmapFromView(View view) {
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Code 1 resumes saveImageToStorage with the bitmap captured at click time, and code 2
        // resumes share; a denial or an empty result array, which an interrupted request gives,
        // shows a toast instead. Only grantResults[0] is checked because each request asks for one
        // permission.
        if (requestCode == WRITE_EXTERNAL_STORAGE_CODE)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                try {
                    saveImageToStorage();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ImageMakerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            else
                Toast.makeText(this, "Enabel permission to save", Toast.LENGTH_SHORT).show();
        if (requestCode == 2)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                share();
            else
                Toast.makeText(this, "Enabel permission to save", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A successful Crop pick starts a square crop into the cache; a Crop.REQUEST_CROP result
        // goes to handleCrop for every result code, including errors and cancels.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }
        // This check is independent of the Crop branches above and runs for any result with
        // request code PICK_IMAGE. It starts a crop that writes back to the picked Uri and sets
        // the picked image as the background directly.
        if (requestCode == PICK_IMAGE) {
            Uri uri = data.getData();
            if (uri != null) {

                getPathFromURI(uri);

                Crop.of(uri, uri).asSquare().start(ImageMakerActivity.this);


                try {
                    Drawable drawable = Drawable.createFromStream(getContentResolver().openInputStream(uri), "name");
                    stickerView.setBackground(drawable);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Queries the Uri's DATA column and returns null when the cursor has no row; the cursor is
     * closed before returning.
     */
    public String getPathFromURI(Uri uri) {

        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
        }
        cursor.close();
        return path;

    }

    private void beginCrop(Uri source) {
        // The crop output is always the same cache file, so each crop overwrites the last one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // On success the cropped file is read back through the content resolver and set as the
        // background; Crop.RESULT_ERROR shows the error message, and any other code, such as a
        // cancel, does nothing.
        if (resultCode == RESULT_OK) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(Crop.getOutput(result));
                Drawable drawable = Drawable.createFromStream(inputStream, "name");
                inputStream.close();
                stickerView.setBackground(drawable);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void showInterstitial() {
        // Called from onAdLoaded; the isLoaded check means a call with no loaded ad does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
