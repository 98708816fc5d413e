/*
 * Puts the same horizontal gap on both sides of every RecyclerView item, reading the gap once from
 * a dimension resource as pixels in the constructor.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration
{
    private final int spacing;

    public HorizontalSpaceItemDecoration(Context context, int spacingRes)
    {
        spacing = context.getResources().getDimensionPixelSize(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Neighbouring items each add their own side, so the gap between two items is twice the
        // spacing.
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
