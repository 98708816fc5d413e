/*
 * A button with an icon and a text side by side (horizontal). Besides FSButton's attributes it
 * reads fstext, fstextsize and fontFamily for the label, and fsiconsize, fsiconPadding and
 * fsiconGravity (left or right of the text) for the icon.
 */
package com.galvitor.footballtycoon2.Utils.Button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.galvitor.footballtycoon2.R;

public class FSITHButton extends FSButton
{
    public FSITHButton(Context context)
    {
        this(context, null);
    }

    public FSITHButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FSITHButton);
        iconSize = a.getDimensionPixelSize(R.styleable.FSITHButton_fsiconsize, iconSize);
        iconPadding = a.getDimensionPixelSize(R.styleable.FSITHButton_fsiconPadding, iconPadding);
        iconRight = a.getInt(R.styleable.FSITHButton_fsiconGravity, 0) == 1;
        if (a.hasValue(R.styleable.FSITHButton_fstextsize))
        {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.FSITHButton_fstextsize, 0));
        }
        int fontId = a.getResourceId(R.styleable.FSITHButton_fontFamily, 0);
        if (fontId != 0)
        {
            label.setTypeface(ResourcesCompat.getFont(context, fontId));
        }
        CharSequence text = a.getText(R.styleable.FSITHButton_fstext);
        a.recycle();
        if (text != null)
        {
            label.setText(text);
        }
        updateLayout();
    }
}
