/*
 * A button that shows only its image (the "drawable" attribute, or setIcon), filling the button
 * inside its fspadding; tab rows dim the unselected ones through setSelection.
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
