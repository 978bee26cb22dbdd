/*
 * Lets the user preview text in each font of FontsStyle and pick one to carry into image making. A
 * FontforimageAdpter renders the preview. It is created first with the "quotes2" extra or a
 * default, then replaced by a new adapter on every edit, because that adapter keeps its text
 * fixed. Tapping a row in the adapter passes the chosen font file and text to ImageMakerActivity.
 * The quotes button opens a popup listing the Quotes string array.
 */
package com.cyderix.xtext;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class FontForImage extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageButton quotes_button;
    EditText etText;
    String text;

    /**
     * Asset file names that FontforimageAdpter loads by position, so array order is row order.
     * Each name must match a file in assets exactly, including the case of its extension, because
     * asset lookup is case-sensitive.
     */
    static final String[] FontsStyle = {
            //ENGLISH
            "aerolite_bold.otf",
            "albas.TTF",
            "castro.ttf",
            "metro.otf",
           "amitaregular.ttf",
           "antipastoprbold.ttf",
            "avenuex_regular.otf",
            "baveuse.ttf",
            "bodygrost.ttf",
            "bombardment.ttf",
            "swis.otf",
            "brockscript.ttf",
            "burnstowndam.ttf",
            "calligraphy.ttf",
            "cartamalingaline.ttf",
            "cocogoosenarrow.ttf",
            "codeccold_bold.ttf",
            "coloryourworld.ttf",
            "coventygarden.ttf",
            "dlet.ttf",
            "actionj.ttf",
            "adlery_blockletter.ttf",
            "drsomantiques.ttf",
            "fancypants.ttf",
            "floral.ttf",
            "font.TTF",
            "freeakshow.ttf",
            "gunplay.ttf",
            "headlinefont.ttf",
            "headlinrwideblack.ttf",
            "letseat.ttf",
            "mexalet.ttf",
            "mistv.TTF",
            "negativespace.ttf",
            "neurochrome.ttf",
            "paisleycaps.ttf",
            "parklane.ttf",
            "perfograma.otf",
            "pgproofbold.ttf",
            "precious.ttf",
            "rhumbascript.ttf",
            "romanlandbold.ttf",
            "screamreal.ttf",
            "shocard.ttf",
            "sketchgothik.ttf",
            "skt.ttf",
            "trisian.ttf",
            "xtrusion.ttf",
    };
   /**
    * Same form as FontsStyle: bare asset file names, one per row when given to FontforimageAdpter.
    */
   static final String[] HindiFontsStyle={

            "akshar.ttf",
            "amitaregular.ttf",
            "aparajita.ttf",
            "aryaregular.ttf",
            "asarregular.ttf",
            "biryaniregular.ttf",
            "gist.ttf",
            "gistkishor.TTF",
            "halantregular.ttf",
            "kalamregular.ttf",
            "khandregular.ttf",
            "kuraleregular.ttf",
            "modakregular.ttf",
            "nakula.ttf",
            "poppinsregular.ttf",
            "rajdhaniregular.ttf",
            "rhodiumlibreregular.ttf",
            "rozhaRegular.ttf",
            "sahityaregular.ttf",
            "sakalbharati.ttf",
            "samyadevanagari.ttf",
            "sanskrit.ttf",
            "sarpanchregular.ttf",
            "tillanaregular.ttf",
            "utsaah.ttf",
           "yatraoneregular.ttf",


    };
    /**
     * Same file-name form as FontsStyle, one asset per entry.
     */
    static final String[] UrduFontsStyle={

            "alqalamfahad.ttf",
            "alqalamirzan.ttf",
            "alqalamkaman.ttf",
            "alqalamkhatesunbali.ttf",
            "alqalammiki.ttf",
            "alqalamtafseer.ttf",
            "alqalamtahir.ttf",
            "attarimahal.ttf",
            "attariqamar.ttf",
            "attarisalees.ttf",
            "khatesulas.ttf",
            "qadree.ttf",
            "mat.ttf",

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_for_image);

        getActionBar();

        // Initializes the Mobile Ads SDK with the app id resource before the banner request is
        // loaded.
        MobileAds.initialize(FontForImage.this,getResources().getString(R.string.admob_app_id));
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        recyclerView=findViewById(R.id.fontstyleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        etText=findViewById(R.id.etsticker);

        // For popup for Stylish Quotes

        quotes_button=findViewById(R.id.quotes);
        quotes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view=LayoutInflater.from(FontForImage.this).inflate((R.layout.activity_quotes),null);

                RecyclerView recyclerView1=view.findViewById(R.id.recycler_quotes);
                recyclerView1.setHasFixedSize(true);
                recyclerView1.setLayoutManager(new LinearLayoutManager(FontForImage.this));
                // Passes 2 to QuotesAdpter, while FontChangActivity passes 1.
                recyclerView1.setAdapter(new QuotesAdpter(getResources().getStringArray(R.array.Quotes),FontForImage.this,2));

                AlertDialog.Builder builder=new AlertDialog.Builder(FontForImage.this);
                builder.setView(view);
                AlertDialog dialog=builder.create();
                // Transparent window background, so only the popup layout itself is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                builder.create();
                dialog.show();

            }
        });


        // Use the quote passed in, if any, as the preview text

        Intent i=getIntent();
        // Without a "quotes2" extra, every row previews "Stylish Font"; otherwise every row shows
        // the passed quote.
        if(i.getStringExtra("quotes2")==null){
            recyclerView.setAdapter(new FontforimageAdpter("Stylish Font",FontsStyle,getResources(),this));
        }else{
             recyclerView.setAdapter(new FontforimageAdpter(i.getStringExtra("quotes2"),FontsStyle,getResources(),this));
        }
        // The watcher is added after the first adapter and the field is never prefilled, so it
        // fires only on later user edits.
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field reverts every row to the default text; any other content becomes
                // the new shared preview.
                if(etText.getText().length()==0){
                    recyclerView.setAdapter(new FontforimageAdpter("Stylish Font",FontsStyle,getResources(),FontForImage.this));
                }else{
                    // A fresh adapter is needed because FontforimageAdpter stores its text at
                    // construction. For example, typing "Hi" makes every row show "Hi" in its own
                    // font.
                    recyclerView.setAdapter(new FontforimageAdpter(etText.getText().toString(),FontsStyle,getResources(),FontForImage.this));
                }

                if(etText.getText().toString()==null){
                    recyclerView.setAdapter(new FontforimageAdpter("Stylish Font",FontsStyle,getResources(),FontForImage.this));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
