/*
 * Shows one fixed text in each font from an array of asset file names, and opens
 * ImageMakerActivity with the tapped font's file name and the text. The Typeface is loaded from
 * assets on every bind, so rows recycled while scrolling reload their font.
 */
package com.cyderix.xtext;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class FontforimageAdpter extends RecyclerView.Adapter<FontforimageAdpter.Myviewholder> {

    /**
     * Row count and each row's font both come from this array: position n uses fontstyle[n].
     */
    public String[] fontstyle;
    public String text;
    Resources resources;
    Context context;

    public FontforimageAdpter(String text1, String[] fontstyle1, Resources resources1, Context context1){
        text=text1;
        fontstyle=fontstyle1;
        resources=resources1;
        context=context1;
    }

    public class Myviewholder extends RecyclerView.ViewHolder {
        TextView displaytext;
        CardView cardView;
        RelativeLayout relativeLayout;
        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            displaytext=itemView.findViewById(R.id.tvfonttext);
            relativeLayout=itemView.findViewById(R.id.cardlayout);
        }


    }

    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_font_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder myviewholder, final int position) {
        // createFromAsset fails for a name absent from assets, so every array entry must exist
        // there.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontstyle[position]);
        myviewholder.displaytext.setTypeface(typeface);
        myviewholder.displaytext.setText(text);


        myviewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "Typeface" extra carries the asset file name, not a Typeface object, and
                // "Text" carries the shared preview text; the launch goes through the adapter's
                // context with a one-intent array.
                Intent intent=new Intent(v.getContext(),ImageMakerActivity.class);
                intent.putExtra("Typeface",fontstyle[position]);
                intent.putExtra("Text",text);
                context.startActivities(new Intent[]{intent});
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontstyle.length;
    }
}
