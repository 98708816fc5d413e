/*
 * Shows achievements in a RecyclerView, one row each, with an icon, a description, a claim button
 * labelled with the current reward as shorthand money, and an animated progress bar with a percent
 * label. The adapter keeps the caller's list by reference, and setDataSet swaps in a new list and
 * redraws every row. Row backgrounds alternate by position. Only the claim button reports taps,
 * through ViewNormalHolder, to an optional ItemClickListener that gets the adapter position and
 * decides what claiming does.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Other.domain.Achievements.Achievement;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserAchievements;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSITHButton;
import com.galvitor.footballtycoon2.Utils.FSAnimator;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;

import java.util.ArrayList;

public class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned without copying. If the caller changes this list without calling setDataSet or a
     * notify method, the rows on screen can fall out of step with it.
     */
    private ArrayList<Achievement> dataSet;
    Context mContext;

    public AchievementAdapter(ArrayList<Achievement> data, Context context)
    {
        this.dataSet = data;
        this.mContext = context;
    }

    public void setDataSet(ArrayList<Achievement> achievements)
    {
        this.dataSet = achievements;
        // Every visible row is bound again, so each one restarts its progress animation, not only
        // the rows whose achievements changed.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_achievement, viewGroup, false);
        ViewNormalHolder viewHolder = new ViewNormalHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Achievement achievement = dataSet.get(position);
        ViewNormalHolder vh = (ViewNormalHolder) viewHolder;

        // Even positions take COLOUR_ROW_EVEN and odd positions take COLOUR_ROW_ODD. For position
        // 3, 3 % 2 is 1, so the row gets the odd colour.
        vh.rootView.setBackgroundColor(mContext.getColor(position % 2 == 0 ? R.color.COLOUR_ROW_EVEN : R.color.COLOUR_ROW_ODD));
        vh.icon.setImageResource(ResourceUtil.getDrawableId(mContext, UserAchievements.getIcon(achievement.achieveType)));
        vh.desc.setText(UserAchievements.getDesc(mContext, achievement));
        vh.claim.setText(Helper.moneyToShorthand(mContext, achievement.getCurrentReward()));
        vh.claim.setIcon(mContext.getDrawable(R.drawable.money));
        // When no reward is available the button is disabled and drawn at half opacity. The row
        // still shows the reward amount, but it cannot fire onClaim.
        vh.claim.setEnabled(achievement.isRewardAvailable());
        vh.claim.setAlpha(achievement.isRewardAvailable() ? 1f : .5f);

        float percent = achievement.getPercentForNextAchievement();
        // The percent is treated as a fraction of one and spread over a 0–1000 bar, which keeps
        // tenth-of-a-percent steps. For 0.456 the target is 456; the cast truncates and does not
        // round.
        FSAnimator.setProgressAnimate(vh.progressBar, (int)(1000 * percent), 200);
        // The label starts from the bar's progress at this moment, divided by 10 to get back to
        // 0–100, and counts to 100 * percent truncated. A bar at 456 starts from 45 by integer
        // division.
        FSAnimator.countPercentIntLabel(vh.percentLbl, vh.progressBar.getProgress() / 10, (int)(100 * percent), 200);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    // click event
    public interface ItemClickListener {
        void onClaim(View view, int position);
    }
    /**
     * Stays null until setItemClickListener is called, and until then claim taps are ignored.
     */
    private ItemClickListener mClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class ViewNormalHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        LinearLayout rootView;
        TextView desc, percentLbl;
        ImageView icon;
        FSITHButton claim;
        ProgressBar progressBar;

        public ViewNormalHolder(View itemView)
        {
            super(itemView);

            rootView = itemView.findViewById(R.id.rootView);
            desc = itemView.findViewById(R.id.desc);
            percentLbl = itemView.findViewById(R.id.percentLbl);
            icon = itemView.findViewById(R.id.icon);
            claim = itemView.findViewById(R.id.claim);
            progressBar = itemView.findViewById(R.id.progressBar);

            // Only the claim button is wired, so tapping elsewhere on the row reports nothing.
            claim.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout update is
            // pending, so the listener must check for it before indexing the list.
            if(mClickListener != null) mClickListener.onClaim(v, getAdapterPosition());
        }
    }
}
