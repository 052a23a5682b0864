/*
 * Maps a list of DataModel entries onto reused grid cells: onCreateViewHolder inflates a cell,
 * onBindViewHolder hands the entry at a position to its holder, and the holder keeps that entry so
 * a tap reports what the cell currently shows. The list is held by reference, not copied, so
 * updateList swaps the reference and then redraws every cell.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each entry as a cell with its label, icon and colour, and reports a tap on a cell to the
 * listener with that cell's entry.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    ArrayList<DataModel> mValues;
    Context mContext;
    ItemListener mListener;

    public RecyclerViewAdapter(Context context, ArrayList<DataModel> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;
        ImageView imageView;
        /**
         * Set on every bind, so a holder reused for another position reports the newer entry; null
         * until the first bind.
         */
        DataModel item;

        public ViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            textView = v.findViewById(R.id.textView);
            imageView = v.findViewById(R.id.imageView);
        }

        public void setData(DataModel item) {
            this.item = item;
            textView.setText(item.text);
            // drawable is a resource id, not a Drawable object.
            imageView.setImageResource(item.drawable);
            // item.color must be a string that Color.parseColor accepts, such as "#RRGGBB";
            // anything else throws IllegalArgumentException during binding.
            itemView.setBackgroundColor(Color.parseColor(item.color));
        }

        @Override
        public void onClick(View view) {
            mListener.onItemClick(item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always below getItemCount, which reads the same list.
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Shows the given entries instead of the current ones.
     */
    public void updateList(ArrayList<DataModel> list) {
        mValues = list;
        // notifyDataSetChanged carries no per-item detail, so every visible cell is rebound.
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onItemClick(DataModel item);
    }
}
