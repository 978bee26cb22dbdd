/*
 * Grid adapter that shows one string per cell and, on tap, rebuilds the shared preview from the
 * input text. Its type string sets the rule: "sym" appends the tapped symbol, "style" wraps the
 * text in the tapped pair of ends, and "text" applies the tapped font. Each tap also records its
 * pick in the static last-pick fields. The hosting screen's text watcher and reset button read
 * those fields, so picks survive tab switches and new adapter instances.
 */
package com.cyderix.xtext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class DecoretextAdapter extends RecyclerView.Adapter<DecoretextAdapter.Myviewholder>
{
    Context context;
    EditText etPreview;
    String[] Symboll;
    TextView textView;
    String type;
    /**
     * Defaults used until the first tap. They are static, so every adapter instance and DecoreText
     * share one set of picks.
     */
    public static String lastfont = "Smallcaps", lastsym = "★", laststyle_left = "ıllıllı", laststyle_right = "ıllıllı";
    public DecoretextAdapter(String[] Symboll, Context context , TextView textView, EditText etPreview, String type) {
        this.Symboll = Symboll;
        this.context = context;
        this.textView = textView;
        this.etPreview = etPreview;
        this.type = type;
    }

    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Style items get a separate row layout; every other type uses the common one.
        if (type == "style") {
            return new Myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.decor_text_row_2, parent, false));
        }
        return new Myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.decor_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final Myviewholder holder, final int position) {
        holder.symboll.setText(Symboll[position]);
        holder.symboll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with the current lastfont before the branch, so "sym" and "style" taps
                // keep the last font choice.
                TextFontChanger textFontChanger = new TextFontChanger(etPreview.getText().toString(), lastfont, context);
                if (type == "sym") {
                    textView.setText(setsymbollmiddel(textFontChanger.changfontstyle(), Symboll[position]));
                    lastsym = Symboll[position];
                }
                else if (type == "style") {
                    // position indexes two arrays: Symboll is the list of right-hand ends, and
                    // DecoreText.style_left holds the matching left ends. style_left therefore
                    // needs at least as many items as Symboll.
                    textView.setText(Symboll[position] + textFontChanger.changfontstyle() + DecoreText.style_left[position]);
                    laststyle_left = DecoreText.style_left[position];
                    laststyle_right = Symboll[position];
                } else if (type == "text") {
                    // A font tap builds its own converter with the tapped font instead of
                    // lastfont, then applies the last symbol. Only after that does it record the
                    // font.
                    textView.setText(setsymbollmiddel(new TextFontChanger(etPreview.getText().toString(), DecoreText.fontarray[position], context).changfontstyle(), lastsym));
                    lastfont = DecoreText.fontarray[position];
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Symboll.length;
    }

    public class Myviewholder  extends RecyclerView.ViewHolder {
        TextView symboll;
        CardView cardView;
        public Myviewholder(View itemView) {
            super(itemView);
            symboll = itemView.findViewById(R.id.tvDecore);
            cardView = itemView.findViewById(R.id.Decorecard);
        }
    }

    /**
     * Same rule as the method of the same name in DecoreText: a symbol goes after every char
     * except spaces and high surrogates. For example, "a b" with "★" gives "a★ b★".
     */
    public String setsymbollmiddel(String c, String symbol) {
        String[] stringsArray1 = new String[c.length()];
        for (int i = 0; i < c.length(); i++) {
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
}
