/*
 * A button built around its image (the "drawable" attribute, or setIcon): with no label the image
 * fills the button inside its fspadding, with one (placeholder art's word) it sits beside it; tab
 * rows dim the unselected ones through setSelection.
 */
package com.galvitor.footballtycoon2.Utils.Button;

import android.content.Context;
import android.util.AttributeSet;

public class FSIconButton extends FSButton
{
    public FSIconButton(Context context)
    {
        super(context);
    }

    public FSIconButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
