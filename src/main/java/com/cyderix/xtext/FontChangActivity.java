/*
 * Hosts the text-styling screen: a RecyclerView of FontAdapter rows shows the current text in
 * every style from the FontList string array. The font list is built once in onCreate. A new
 * FontAdapter is created on every edit, because the adapter holds its text fixed. Text can arrive
 * as the "quotes1" or "message" extra. onNewIntent reapplies "message" to the edit field and lets
 * the text watcher refresh the list. The static clipboard manager set here is what FontAdapter's
 * copy button uses.
 */
package com.cyderix.xtext;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class FontChangActivity extends AppCompatActivity {

    public EditText etEdittext;

    /**
     * Assigned in onCreate and read by FontAdapter; being static, it needs no reference to this
     * activity.
     */
    public static ClipboardManager myClipboard1;
    public List<FontModel> fontList = new ArrayList<>();
    public RecyclerView recyclerView;
    FontModel fontModel;
    TextFontChanger textFontChanger;
    private String[] fontarray;
    private String[] textstyle;
    public String text;
    FontAdapter adpter;
    int lenghtofarray;
    ImageButton quotes_button;
    private String[] changeText;
    public static String[]fancystyle1;
    public static String[]fancystyle2;
    public static String[]fancystyle3;
    public static String[]fancystyle4;
    public static String[]fancystyle5;
    public static String[]fancyfont3;
    public static String[]fancyfont4;
    public static String[]fancyfont5;
    public static String[]style1;
    public static String[]style2;
    public static String[]style3;
    public static String[]style4;
    public static String[]lovestyle2;
    public static String[]lovestyle3;
    public static String[]Smallcaps;
    public static String[]Handwriting1;
    public static String[]Handwriting2;
    public static String[]special1;
    public static String[]magic;
    public static String[]Sorcerer;
    public static String[]Antrophobia;
    public static String[]fairy;
    public static String[]Paranormal;
    public static String[]turned;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_chang);

        getActionBar();

        MobileAds.initialize(FontChangActivity.this,getResources().getString(R.string.admob_app_id));
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        myClipboard1=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        etEdittext=findViewById(R.id.tvEditText);
        recyclerView=findViewById(R.id.rvTextList);
        // Fixed size plus a cache of 20 off-screen rows reduces rebinding, and each bind builds a
        // TextFontChanger.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        fontarray=getResources().getStringArray(R.array.FontList);

        textstyle=new String[fontarray.length];

        // for popup view i am taking alert dialog which display data inside the recycler view

        quotes_button=findViewById(R.id.quotes);
        quotes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view=LayoutInflater.from(FontChangActivity.this).inflate((R.layout.activity_quotes),null);

                RecyclerView recyclerView1=view.findViewById(R.id.recycler_quotes);
                recyclerView1.setHasFixedSize(true);
                recyclerView1.setLayoutManager(new LinearLayoutManager(FontChangActivity.this));
                // This popup passes 1 to QuotesAdpter, while FontForImage passes 2.
                recyclerView1.setAdapter(new QuotesAdpter(getResources().getStringArray(R.array.Quotes),FontChangActivity.this,1));

                AlertDialog.Builder builder=new AlertDialog.Builder(FontChangActivity.this);
                builder.setView(view);
                AlertDialog dialog=builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                builder.create();
                dialog.show();
            }
        });

        // set data in recycler view

        Intent i1=getIntent();
        // Below API 26 the last 14 FontList entries are left out. For example, with 120 names,
        // older devices get models 0 to 105.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            lenghtofarray=fontarray.length;
        } else {
            lenghtofarray=fontarray.length-14;
        }
            for (int i=0;i<lenghtofarray;i++){
               // Each model's id is its array index, which FontAdapter shows one-based as the
               // style number.
               fontModel=new FontModel(fontarray[i],i);
                fontList.add(fontModel);
            }

        // text chosen in the quotes popup, if any
        text=i1.getStringExtra("quotes1");

        // Falls back to a default when the activity was opened without a quote.
        if(text==null){
            text="Stylish Text";
        }


        etEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text=etEdittext.getText().toString();

                // An emptied field reverts the preview to the default instead of showing blank
                // rows.
                if(text.isEmpty()){
                    text="Stylish Text";
                }

                // A new adapter per change, because FontAdapter keeps its text fixed; setAdapter
                // then rebinds the whole list with it.
                adpter=new FontAdapter(FontChangActivity.this,fontList,text);
                adpter.notifyDataSetChanged();
                recyclerView.setAdapter(adpter);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is already registered, so setting the quote here rebuilds the list through
        // onTextChanged. A null extra leaves the field empty, which maps to the default text.
        etEdittext.setText(i1.getStringExtra("quotes1"));

        // Also builds the adapter directly, with text taken from the quote or the default.
        adpter=new FontAdapter(FontChangActivity.this,fontList,text);
        adpter.notifyDataSetChanged();
        recyclerView.setAdapter(adpter);




        // A "message" extra is applied last, replacing the field and, through the watcher, the
        // list.
        if (getIntent().getStringExtra("message")!=null){
            etEdittext.setText(getIntent().getStringExtra("message"));
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles this activity being reused with a new intent, where onCreate does not run again;
        // only "message" is read here, not "quotes1".
        if (intent.getStringExtra("message")!=null){
            etEdittext.setText(intent.getStringExtra("message"));
        }
    }
}
