/*
 * Shows text emoticons from a string array in a grid of cards. A tap copies the tapped entry to
 * the clipboard held in EmotionArttext.myClipboard, and a long press opens the system share
 * chooser with that entry. The adapter keeps only the array and the context, so each cell acts
 * only on its own string.
 */
package com.cyderix.xtext;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.Myviewholder> {
    String[] emotionlist;
    Context context;
    public EmotionAdapter(String[] emotionlist             , Context context) {
        this.emotionlist = emotionlist   ;
        this.context = context;
    }
    @Override
    public EmotionAdapter.Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emotion,parent,false);
        return new EmotionAdapter.Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(final EmotionAdapter.Myviewholder holder , final int position) {
        holder.emotiontext.setText(emotionlist[position]);

        holder.emotiontxtCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData myClip = ClipData.newPlainText("text", emotionlist[position]);
                // Uses the static clipboard from EmotionArttext rather than asking the context for
                // one, so that field must be set before any tap.
                EmotionArttext.myClipboard.setPrimaryClip(myClip);

                Toast.makeText(context, "Text Emoji Copied", Toast.LENGTH_SHORT).show();
            }
        });

        holder.emotiontxtCard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enjoy text");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, emotionlist[position]);
                // Starts the chooser from the adapter's context, with the tapped entry as the
                // shared text.
                context.startActivity(Intent.createChooser(shareIntent, "Share link!"));
                // Returning false reports the long press as not handled. The view may then still
                // deliver a click on release, which copies the entry too.
                return false;
            }
        });


    }

    @Override
    public int getItemCount()
    {
        return emotionlist.length;
    }

    public class Myviewholder extends RecyclerView.ViewHolder
    {
        TextView emotiontext;
        CardView emotiontxtCard;
        public Myviewholder(View itemView) {
            super(itemView);
            emotiontext =itemView.findViewById(R.id.tvEmotin);
            emotiontxtCard = itemView.findViewById(R.id.emotioncard);
        }
    }
}
