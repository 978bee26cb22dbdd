/*
 * Lists font asset files as sample cards and applies a tapped font to whichever sticker is
 * currently selected in a shared StickerView. Each bind loads the Typeface from the app's assets
 * by the file name at that position and shows it on a fixed "FontStyle" label. The card's click
 * listener reuses that same Typeface. When nothing is selected, a click only shows a toast.
 */
package com.cyderix.xtext;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

public class FontCardAdapter extends RecyclerView.Adapter<FontCardAdapter.Myviewholder> {

    int[] background;
    String[] fontstyle;
    Context context;
    TextSticker sticker;
    StickerView stickerView;

    /**
     * The sticker argument is stored, but clicks act on the StickerView's current selection
     * instead.
     */
    FontCardAdapter(String[] fontstyle1, Context context1, TextSticker sticker1, StickerView stickerView1){
        context=context1;
        fontstyle=fontstyle1;
        sticker=sticker1;
        stickerView=stickerView1;
    }

    public class Myviewholder extends RecyclerView.ViewHolder {
        TextView fonttext;
        RelativeLayout relativeLayout;
        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            fonttext=itemView.findViewById(R.id.fonttextstyle);
            relativeLayout=itemView.findViewById(R.id.fontcard);
        }
    }

    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fontcard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder myviewholder, final int position) {

        myviewholder.fonttext.setText("FontStyle");
        // The asset path comes straight from the array, so each entry must name a file present in
        // assets for the load to succeed.
        final Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), fontstyle[position]);
        myviewholder.fonttext.setTypeface(typeface1);
        myviewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(stickerView.getCurrentSticker()==null){
                    Toast.makeText(context, "Select Text", Toast.LENGTH_SHORT).show();
                }
                else{
                    ((TextSticker)(stickerView.getCurrentSticker())).setTypeface(typeface1);
                    // Forces the StickerView to redraw so the selected sticker appears with its
                    // new typeface.
                    stickerView.invalidate();

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // One card per font file name in the array.
        return fontstyle.length;
    }
}
