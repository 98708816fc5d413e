/*
 * Fills inbox rows from a list of TextMessage, taking each row's title colour from a parallel list
 * at the same index. setDataSet swaps both lists together. onBindViewHolder reads titleColours at
 * the message's position, so the colour list must be at least as long as the message list. A tap
 * on a row goes through the holder's onClick to the optional ItemClickListener, together with the
 * row's adapter position.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Other.domain.Messages.TextMessage;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;

import java.util.ArrayList;

/**
 * Inbox rows: sender and title in the row's title colour, the text, the week and the message's
 * icon (a drawable name, or null for none). The lists are the caller's own, shared by reference,
 * so rows the caller removes are gone here too.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private ArrayList<TextMessage> dataSet;
    /**
     * Colour ints, aligned by index with dataSet. The list starts empty and only setDataSet fills
     * it.
     */
    private ArrayList<Integer> titleColours = new ArrayList<>();
    Context mContext;
    private ItemClickListener mClickListener;

    public MessageAdapter(ArrayList<TextMessage> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    /**
     * Both lists are kept by reference and all rows are redrawn.
     */
    public void setDataSet(ArrayList<TextMessage> dataSet, ArrayList<Integer> titleColours) {
        this.dataSet = dataSet;
        this.titleColours = titleColours;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextMessage message = dataSet.get(position);

        // A message from "Coach" with an empty fromTitle shows "Coach". With fromTitle "Youth" it
        // shows "Coach - Youth".
        holder.tvTitle.setText(message.fromTitle.isEmpty() ? message.from : message.from + " - " + message.fromTitle);
        holder.tvText.setText(message.message);
        // For weekNo 12 this shows the Misc_Week string followed by " 12".
        holder.tvDate.setText(mContext.getResources().getString(R.string.Misc_Week) + " " + message.weekNo);

        // The stored value goes straight to setTextColor, so the entries are colour ints, not
        // resource ids.
        holder.tvTitle.setTextColor(titleColours.get(position));

        // A null icon name skips the lookup. The image view is then GONE, so the row uses no space
        // for it.
        Drawable icon = message.icon == null ? null : ResourceUtil.getDrawable(mContext, message.icon);
        holder.imgIcon.setImageDrawable(icon);
        holder.imgIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle, tvText, tvDate;
        ImageView imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tvTitle);
            this.tvText = itemView.findViewById(R.id.tvText);
            this.tvDate = itemView.findViewById(R.id.tvDate);
            this.imgIcon = itemView.findViewById(R.id.imgIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time and passed on unchecked.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
