/*
 * Feeds a list of history strings into a RecyclerView, one row per entry, and each row's text view
 * shows the string at its position. The adapter keeps a reference to the caller's list, not a
 * copy, so rows show that list's contents whenever they are rebound.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerviewAapterDisplayHistory extends RecyclerView.Adapter<RecyclerviewAapterDisplayHistory.MyViewHolder> {

    ArrayList<String> historyList;
    Activity activity;
    String newExtension;

    public RecyclerviewAapterDisplayHistory(Activity activity, ArrayList<String> historyList) {
        this.historyList = historyList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row view to the parent itself;
        // passing parent still lets the row's layout parameters be resolved against it.
        View view = layoutInflater.inflate(R.layout.recyclerview_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.text_history.setText(historyList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                historyList.get(position).toString();

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return historyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView text_history;


        public MyViewHolder(View itemView) {
            super(itemView);

            // The text view is looked up once per holder and reused each time the holder is bound
            // to another position.
            text_history = itemView.findViewById(R.id.rv_history_text_id);

        }
    }


}
