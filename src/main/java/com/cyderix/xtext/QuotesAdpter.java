/*
 * Adapts an array of quote strings to a RecyclerView, one row per quote, and turns a tap into a
 * screen launch. The mode fixed at construction picks both the target activity and the extra key.
 * The receiving screen must therefore read the key that matches its mode. Any mode other than 1
 * takes the FontForImage branch.
 */
package com.cyderix.xtext;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Quotes popup. A tap opens FontChangActivity with "quotes1" (mode 1) or FontForImage with
 * "quotes2" (mode 2), carrying the tapped quote.
 */
public class QuotesAdpter extends RecyclerView.Adapter<QuotesAdpter.Myviewholder> {
    String[] quotes;
    Context context;
    int mode;

    public QuotesAdpter(String[] quotes, Context context, int mode) {
        this.quotes = quotes;
        this.context = context;
        this.mode = mode;
    }

    public class Myviewholder extends RecyclerView.ViewHolder {
        TextView quote;

        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            quote = itemView.findViewById(R.id.tvQuote);
        }
    }

    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder holder, final int position) {
        holder.quote.setText(quotes[position]);
        holder.quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (mode == 1) {
                    intent = new Intent(context, FontChangActivity.class);
                    intent.putExtra("quotes1", quotes[position]);
                } else {
                    intent = new Intent(context, FontForImage.class);
                    intent.putExtra("quotes2", quotes[position]);
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the array length; an empty array shows no rows.
        return quotes.length;
    }
}
