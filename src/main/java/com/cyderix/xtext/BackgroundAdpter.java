/*
 * Fills a grid of thumbnails from an array of drawable resource ids. When a thumbnail is tapped,
 * its drawable becomes the background of the shared StickerView. The act value chosen at
 * construction decides how each thumbnail is drawn, and the tap works the same way in every mode.
 */
package com.cyderix.xtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

public class BackgroundAdpter extends RecyclerView.Adapter<BackgroundAdpter.Myviewholder> {
    Context context;
    Shader shader;
    StickerView stickerView;
    TextSticker sticker;
    int act;
    Bitmap bitmap;
    int background[];
    String [] fontstyle ;
    BackgroundAdpter(int []background, Context context , StickerView stickerView, TextSticker textSticker,int act)
    {
       this.background = background;
       this.context=context;
       this.stickerView=stickerView;
       this.sticker = textSticker;
       this.act=act;
    }

    @Override
    public BackgroundAdpter.Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_row,parent,false);
        return new BackgroundAdpter.Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(final BackgroundAdpter.Myviewholder holder, final int position) {
        // Mode 1 uses the drawable at full size as the view's background. Mode 2 instead decodes
        // it as a bitmap with an 80 by 80 request size and shows it as the image content. Any
        // other act value leaves the thumbnail unset, but the tap listener below is still
        // attached.
        if (act ==1) {
            holder.thumbnail.setBackground(ContextCompat.getDrawable(context, background[position]));
        }
        if (act ==2) {
            holder.thumbnail.setImageBitmap(ImageNicer.decodeSampledBitmapFromResource(context.getResources(), background[position],80,80));

        }

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
         public void onClick(View v) {

               // Loads a fresh drawable from the resource id, so the sticker view never receives
               // mode 2's 80 by 80 bitmap. position is the value captured when this row was bound.
               stickerView.setBackground(ContextCompat.getDrawable(context,background[position]));
           }
        });
    }

    @Override
    public int getItemCount() {
        return background.length;
    }

    public class Myviewholder extends RecyclerView.ViewHolder
    {
        ImageView thumbnail;
        public Myviewholder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.grediant);
        }
    }
}
