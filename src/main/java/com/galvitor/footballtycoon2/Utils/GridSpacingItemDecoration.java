/*
 * Spaces the cells of a grid evenly: every column gets the same share of the gaps, given in dp.
 * With includeEdge the outer edges get a full gap too; without it only the gaps between cells.
 */
package com.galvitor.footballtycoon2.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
    {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int px = SizeUtil.dpToPixel(parent.getContext(), spacing);
        if (includeEdge)
        {
            outRect.left = px - column * px / spanCount;
            outRect.right = (column + 1) * px / spanCount;
            if (position < spanCount)
            {
                outRect.top = px;
            }
            outRect.bottom = px;
        }
        else
        {
            outRect.left = column * px / spanCount;
            outRect.right = px - (column + 1) * px / spanCount;
            if (position >= spanCount)
            {
                outRect.top = px;
            }
        }
    }
}
