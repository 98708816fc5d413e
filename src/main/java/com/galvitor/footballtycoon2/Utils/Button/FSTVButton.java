/*
 * A text button: the label comes from fstext (or android:text, or setText), aligned by
 * fstextAlignment (left, center, right); an optional "drawable" icon sits on the fsiconGravity side.
 * It can also be built in code with a null AttributeSet, as the reward grid does.
 */
package com.galvitor.footballtycoon2.Utils.Button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import com.galvitor.footballtycoon2.R;

public class FSTVButton extends FSButton
{
    public FSTVButton(Context context)
    {
        this(context, null);
    }

    public FSTVButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FSTVButton);
        iconRight = a.getInt(R.styleable.FSTVButton_fsiconGravity, 0) == 1;
        switch (a.getInt(R.styleable.FSTVButton_fstextAlignment, 1))
        {
            case 0:
                label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                label.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            default:
                label.setGravity(Gravity.CENTER);
                break;
        }
        CharSequence text = a.getText(R.styleable.FSTVButton_fstext);
        a.recycle();
        if (text != null)
        {
            label.setText(text);
        }
        updateLayout();
    }

    public void setBtnBold()
    {
        label.setTypeface(label.getTypeface(), Typeface.BOLD);
    }
}
