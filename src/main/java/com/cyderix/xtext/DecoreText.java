/*
 * Lets the user type into an input field and shows a decorated copy in a preview. The decoration
 * comes from three static picks held in DecoretextAdapter: the last font, the last symbol and the
 * last pair of style ends. A bottom navigation bar swaps the grid among symbols, emoji, font
 * samples and style ends, and the static type field tells the text watcher which rule to apply on
 * each edit. Tapping a grid cell updates both the preview and the picks. The repeater multiplies
 * the preview text, and the share, copy and send actions all read the preview, not the input.
 */
package com.cyderix.xtext;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class DecoreText extends AppCompatActivity {
    EditText etPreview;
    /**
     * Read by the text watcher and the reset button: "style" wraps the text in the last style
     * ends, and "sym" puts the last symbol after each character. Because it is static, it keeps
     * its value across instances of this screen in the same process.
     */
    public static String type = "sym";
    ImageButton share, copy, whatsapp;
    Button repeater, reset;
    int lenghtofarray;
    /**
     * Filled by the fonts and style tabs and read by DecoretextAdapter by position. Each array
     * must therefore be set before the adapter that reads it is attached: fontarray for "text"
     * items and style_left for "style" items.
     */
    public static String[] fontarray, textstyle, style_left;
    RecyclerView recyclerView;
    private TextView mTextMessage;
    private List<FontModel> fontList = new ArrayList<>();

    ClipboardManager myClipboard1;
    String s = "", pre_text;
    /**
     * l is the next repeat step, 1 to 5. s holds the repeated text, and pre_text the text that it
     * repeats. The reset button restores l and s.
     */
    int l = 1;
    TextView tvPreview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decore_text);
        getSupportActionBar().hide();
        // Loads a banner ad into the layout's ad view as soon as the screen is created.
        MobileAds.initialize(DecoreText.this, getResources().getString(R.string.admob_app_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        hideKeyboard(this);
        etPreview = findViewById(R.id.etPreview);
        tvPreview = findViewById(R.id.previewtext);
        tvPreview.setMovementMethod(new ScrollingMovementMethod());
        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        whatsapp = findViewById(R.id.whatsapp);
       repeater = findViewById(R.id.repeater);
       reset = findViewById(R.id.reset);
        recyclerView = findViewById(R.id.recycler_decore);
        recyclerView.setHasFixedSize(true);
        // Seven columns fit single symbols; the style tab switches to three columns instead.
        recyclerView.setLayoutManager(new GridLayoutManager(DecoreText.this, 7));
        // The screen starts on the symbol grid, which matches the initial type value of "sym".
        recyclerView.setAdapter(new DecoretextAdapter(getResources().getStringArray(R.array.Symboll), DecoreText.this, tvPreview, etPreview, "sym"));

        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        etPreview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt on every keystroke from the whole input, not just the changed range, so
                // the preview always shows the current text with the last font, symbol or style
                // picks. This also drops any repetition the repeater added.
                TextFontChanger textFontChanger = new TextFontChanger(etPreview.getText().toString(), DecoretextAdapter.lastfont, DecoreText.this);
                if (type == "sym") {
                    tvPreview.setText(setsymbollmiddel(textFontChanger.changfontstyle(), DecoretextAdapter.lastsym));
                } else if (type == "style") {
                    tvPreview.setText(DecoretextAdapter.laststyle_right + textFontChanger.changfontstyle()+ DecoretextAdapter.laststyle_left);
                } else {
                    tvPreview.setText(etPreview.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the preview text rather than the raw input through the system chooser.
                // The new-document flag opens the chosen target as its own task entry.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enjoy text");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, tvPreview.getText().toString());
                startActivity(Intent.createChooser(shareIntent, "Share link!"));
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the decorated preview as plain text, including any repetition.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("text", tvPreview.getText().toString());
                clipboard.setPrimaryClip(cd);
                Toast.makeText(DecoreText.this, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Same share intent as above, but limited to one target package; the chooser still
                // wraps it.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enjoy text");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, tvPreview.getText().toString());
                startActivity(Intent.createChooser(shareIntent, "Share link!"));
            }
        });

        repeater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pre_text keeps the preview P from the first click, or from the text typed since
                // the last click, so clicks 1 to 5 give P, 2P, 3P, 4P and 5P. The label shows l
                // before it is incremented, and clicks after the fifth do nothing.
                if (l <=5) {
                    // Comparing with s detects edits, because the text watcher replaces the
                    // preview on every input change. For example, with P as the preview, click 1
                    // gives P and click 2 gives PP. If typing then turns the preview into Q, click
                    // 3 gives QQQ, since l is already 3.
                    if (l == 1 || !tvPreview.getText().toString().equals(s)) {
                        pre_text = tvPreview.getText().toString();
                    }
                    s = "";
                    for (int i = 1; i <= l; i++)
                    {
                        s = s + pre_text;
                    }
                    tvPreview.setText(s);
                    repeater.setText(String.valueOf(l) + "x");
                    l++;
                }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeater.setText("1x");
                l=1;
                s="";
                // Rebuilds as the text watcher does: wrapped in the last style on the style tab, else
                // with the last symbol after each character.
                String text = new TextFontChanger(etPreview.getText().toString(), DecoretextAdapter.lastfont, DecoreText.this).changfontstyle();
                // Rebuilds from the input rather than from pre_text, so all repetition is dropped.
                // It uses the same static picks as the text watcher.
                tvPreview.setText(type == "style" ? DecoretextAdapter.laststyle_right + text + DecoretextAdapter.laststyle_left : setsymbollmiddel(text, DecoretextAdapter.lastsym));
            }
        });

    }

    /**
     * Each tab swaps the adapter on the same grid. The symbol and emoji tabs set type to "sym" and
     * the style tab sets it to "style". The fonts tab leaves type as it was, so later typing keeps
     * the earlier tab's rule but applies the newly picked font.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.symboll:
                    type = "sym";
                    recyclerView.setVisibility(View.VISIBLE);
                    hideKeyboard(DecoreText.this);
                    // Looks up the same grid again; the other tabs reuse the field directly.
                    recyclerView = findViewById(R.id.recycler_decore);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new GridLayoutManager(DecoreText.this, 7));
                    String[] arrayText = getResources().getStringArray(R.array.Symboll);
                    recyclerView.setAdapter(new DecoretextAdapter(arrayText, DecoreText.this, tvPreview,etPreview, "sym"));
                    return true;

                case R.id.fonts:
                    recyclerView.setVisibility(View.VISIBLE);
                    hideKeyboard(DecoreText.this);
                    recyclerView.setLayoutManager(new GridLayoutManager(DecoreText.this, 7));
                    // Stored in the static fontarray because a "text" adapter maps a tapped
                    // position back to a font name through it.
                    fontarray = getResources().getStringArray(R.array.fontstyle_decore);
                    textstyle = new String[fontarray.length];
                    lenghtofarray = fontarray.length;
                    for (int i = 0; i < lenghtofarray; i++)
                    {
                        // Each cell shows the sample "ABC" in one font, so textstyle[i] and
                        // fontarray[i] stay matched by index.
                        textstyle[i] = new TextFontChanger("ABC", fontarray[i], DecoreText.this).changfontstyle();
                    }

                    recyclerView.setAdapter(new DecoretextAdapter(textstyle, DecoreText.this, tvPreview, etPreview, "text"));

                    return true;


                case R.id.style:
                    type = "style";
                    recyclerView.setVisibility(View.VISIBLE);
                    hideKeyboard(DecoreText.this);
                    recyclerView.setLayoutManager(new GridLayoutManager(DecoreText.this, 3));
                    String[] arrayRight = getResources().getStringArray(R.array.Style_decore_right);
                    // Must be filled before the adapter is set, because a tap on item i pairs
                    // arrayRight[i] with style_left[i]. The two resource arrays are matched by
                    // index.
                    style_left = getResources().getStringArray(R.array.Style_decore_left);

                    recyclerView.setAdapter(new DecoretextAdapter(arrayRight, DecoreText.this, tvPreview, etPreview, "style"));
                    return true;


                case R.id.emoji:
                    type = "sym";
                    recyclerView.setVisibility(View.VISIBLE);
                    hideKeyboard(DecoreText.this);
                    recyclerView.setLayoutManager(new GridLayoutManager(DecoreText.this, 7));
                    String[] arrayText1 = getResources().getStringArray(R.array.emoji);
                    recyclerView.setAdapter(new DecoretextAdapter(arrayText1, DecoreText.this, tvPreview,etPreview, "sym"));
                    return true;


            }
            // Unknown items return false, so the navigation bar does not show them as selected.
            return false;
        }
    };

    /**
     * Appends symbol after every non-space char, and leaves spaces bare. For example, "ab c" with
     * "★" gives "a★b★ c★", and an empty string gives "". A character stored as a surrogate pair
     * gets the symbol after its second half.
     */
    public String setsymbollmiddel(String c, String symbol) {
        // Building one entry per char lets each char carry its own suffix. Leaving the high half
        // of a surrogate pair bare keeps the symbol from landing between the two halves.
        String[] stringsArray1 = new String[c.length()];
        for (int i = 0; i < c.length(); i++)
        {
            if (c.charAt(i) == ' ' || Character.isHighSurrogate(c.charAt(i))) {
                stringsArray1[i] = Character.toString(c.charAt(i));
            } else {
                stringsArray1[i] = Character.toString(c.charAt(i)) + symbol;
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String str : stringsArray1) {
            builder.append(str);
        }
        return builder.toString();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
