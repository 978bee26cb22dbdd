/*
 * Binds each FontModel in the list to a row that previews one shared input text, rendered through
 * TextFontChanger with that model's font name. A new TextFontChanger is built on every bind. Every
 * row action calls changfontstyle() on that same object again: share, copy, the package-targeted
 * send and opening the full view. So each action uses the same styled text the row displays.
 * Copying relies on FontChangActivity.myClipboard1 having been set before any click.
 */
package com.cyderix.xtext;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewholder> {
    public Context mContext;
    private List<FontModel> fontlist;
    /**
     * Input text applied to every row; it is fixed for the adapter's life, so changing the text
     * requires a new adapter, which FontChangActivity builds on each edit.
     */
    private String textforchang;

    public FontAdapter(Context context, List<FontModel> fontlist1, String text1) {
        mContext = context;
        fontlist=fontlist1;
        textforchang=text1;
    }

    /**
     * Caches each inflated row's child views once, so binds do not repeat findViewById lookups.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {
        TextView displayfonttext,fontstyle1;
        ImageView share,copy,whatsapp,info;
        LinearLayout row;


        public MyViewholder(@NonNull View view) {
            super(view);
            displayfonttext=view.findViewById(R.id.tvDisplaytext);
            fontstyle1=view.findViewById(R.id.fontstyle);
            share=view.findViewById(R.id.share);
            copy=view.findViewById(R.id.copy);
            whatsapp=view.findViewById(R.id.whatsapp);
            row=view.findViewById(R.id.row);
            info=view.findViewById(R.id.info);
        }
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new MyViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fontstyle_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewholder viewholder, final int position) {

        final FontModel model=fontlist.get(position);



       //SHOW INFO

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // On API 26 and above, only rows at position 108 or later show the info icon. Below
            // API 26 it is hidden for every row. INVISIBLE rather than GONE keeps the icon's
            // space, so rows stay aligned.
            if(position>=108){
                viewholder.info.setVisibility(View.VISIBLE);
            }
            else{
                viewholder.info.setVisibility(View.INVISIBLE);
            }

        }
        else {
            viewholder.info.setVisibility(View.INVISIBLE);
        }

        // Built per bind from the shared text and this row's font name; the listeners below
        // capture it, so each acts on this row's style.
        final TextFontChanger textFontChanger=new TextFontChanger(textforchang,model.getFontname(), mContext);

        viewholder.displayfonttext.setText(textFontChanger.changfontstyle());
        // The label is one-based: a model with id 0 shows "Font Style 1".
        viewholder.fontstyle1.setText("Font Style "+(model.getId()+1));

        // ForShare Text

        viewholder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text send wrapped in a system chooser, so the user picks the receiving
                // app.
                Intent shareintent=new Intent(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                shareintent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                shareintent.putExtra(Intent.EXTRA_SUBJECT,"Enjoy text");
                shareintent.putExtra(Intent.EXTRA_TEXT,textFontChanger.changfontstyle());
                v.getContext().startActivity(Intent.createChooser(shareintent,"Share link!"));
            }
        });

        // For Copy Text

        viewholder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the static clipboard manager assigned in FontChangActivity.onCreate; the
                // field stays null until that activity has been created.
                FontChangActivity.myClipboard1.setPrimaryClip(ClipData.newPlainText("text",textFontChanger.changfontstyle()));
                Toast.makeText(mContext, "Text Copied", Toast.LENGTH_SHORT).show();

            }
        });

        // For Whatsapp

        viewholder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whatsappintent=new Intent(Intent.ACTION_SEND);
                whatsappintent.setType("text/plain");
                whatsappintent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // Restricts the send to the single package named here; the chooser is still shown
                // around it.
                whatsappintent.setPackage("com.whatsapp");
                whatsappintent.putExtra(Intent.EXTRA_SUBJECT,"Enjoy text");
                whatsappintent.putExtra(Intent.EXTRA_TEXT,textFontChanger.changfontstyle());
                v.getContext().startActivity(Intent.createChooser(whatsappintent,"Share link!"));
            }
        });

        // Info Button

        viewholder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent because the dialog supplies its own container for the
                // view.
                View view=LayoutInflater.from(mContext).inflate(R.layout.info_popup,null);

                AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                builder.setView(view);
                AlertDialog dialog=builder.create();
                dialog.show();

            }
        });


        viewholder.displayfonttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens stylishtext with the styled string under the "textstyle" extra;
                // startActivities with a one-element array launches just that activity.
                Intent intent=new Intent(v.getContext(),stylishtext.class);
                intent.putExtra("textstyle",textFontChanger.changfontstyle());
                v.getContext().startActivities(new Intent[]{intent});
            }
        });





            }


    @Override
    public int getItemCount() {
        return fontlist.size();
    }
}
