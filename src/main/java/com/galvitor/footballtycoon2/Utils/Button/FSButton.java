/*
 * The game's button: a horizontal row holding an optional image (the "drawable" attribute) and an
 * optional label (android:text). With no label the image fills the button; with both, the image
 * keeps its icon size beside the label. Clicks given through setCustomClickListener reach the
 * listener only while the button is enabled. Subclasses: FSIconButton (an image button),
 * FSITHButton (icon and text side by side) and FSTVButton (text), the last two with attributes of
 * their own.
 */
package com.galvitor.footballtycoon2.Utils.Button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvitor.footballtycoon2.R;

public class FSButton extends LinearLayout
{
    /**
     * Implemented by screens that route all their buttons to one method; being a View.OnClickListener
     * too, it can be given to either form of setCustomClickListener.
     */
    public interface CustomOnClickListener extends View.OnClickListener
    {
        void onCustomClick(View v);

        @Override
        default void onClick(View v)
        {
            onCustomClick(v);
        }
    }

    /**
     * Android attributes read for the label; obtainStyledAttributes needs them in ascending id order.
     */
    private static final int[] LABEL_ATTRS = new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    protected ImageView icon;
    protected TextView label;
    /**
     * Side of the icon's square when a label is shown beside it, in pixels.
     */
    protected int iconSize;
    /**
     * Gap between icon and label, in pixels.
     */
    protected int iconPadding;
    /**
     * True puts the icon after the label instead of before it.
     */
    protected boolean iconRight;

    public FSButton(Context context)
    {
        this(context, null);
    }

    public FSButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // A button the layout gives no background gets the shared one, whose look tells normal,
        // pressed, selected and disabled apart.
        if (getBackground() == null)
        {
            setBackgroundResource(R.drawable.gradient_button1_l);
        }
        float density = getResources().getDisplayMetrics().density;
        iconSize = Math.round(32 * density);
        iconPadding = Math.round(6 * density);

        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setDuplicateParentStateEnabled(true);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setDuplicateParentStateEnabled(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FSButton);
        icon.setImageDrawable(a.getDrawable(R.styleable.FSButton_drawable));
        int padding = a.getDimensionPixelSize(R.styleable.FSButton_fspadding, -1);
        if (padding >= 0)
        {
            setPadding(padding, padding, padding, padding);
        }
        a.recycle();

        a = context.obtainStyledAttributes(attrs, LABEL_ATTRS);
        if (a.hasValue(0))
        {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        if (a.hasValue(1))
        {
            label.setTextColor(a.getColorStateList(1));
        }
        CharSequence text = a.getText(2);
        a.recycle();
        label.setText(text);
        updateLayout();
    }

    /**
     * Wraps the listener so that a click on a disabled button (for example Continue without a
     * save) does nothing.
     */
    public void setCustomClickListener(View.OnClickListener listener)
    {
        setOnClickListener(v ->
        {
            if (isEnabled())
            {
                listener.onClick(v);
            }
        });
    }

    public void setCustomClickListener(CustomOnClickListener listener)
    {
        setCustomClickListener((View.OnClickListener)listener);
    }

    public void setText(CharSequence text)
    {
        label.setText(text);
        updateLayout();
    }

    public void append(CharSequence text)
    {
        label.append(text);
        updateLayout();
    }

    public void setTextColor(int color)
    {
        label.setTextColor(color);
    }

    public TextView getLabel()
    {
        return label;
    }

    public void setIcon(Drawable drawable)
    {
        icon.setImageDrawable(drawable);
        updateLayout();
    }

    /**
     * Marks a tab or toggle as chosen: the chosen one shows its icon and label at full strength,
     * the others dimmed. The button's own alpha is left to the screens.
     */
    public void setSelection(boolean selected)
    {
        setSelected(selected);
        icon.setAlpha(selected ? 1f : 0.5f);
        label.setAlpha(selected ? 1f : 0.5f);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        icon.setEnabled(enabled);
        label.setEnabled(enabled);
    }

    /**
     * Re-adds the icon and label in their order and sizes after text, icon or attributes change.
     */
    protected void updateLayout()
    {
        removeAllViews();
        boolean hasIcon = icon.getDrawable() != null;
        boolean hasText = label.getText() != null && label.getText().length() > 0;
        if (hasIcon && !hasText)
        {
            addView(icon, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            return;
        }
        LayoutParams textParams = new LayoutParams(hasIcon ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, hasIcon ? 0f : 1f);
        if (!hasIcon)
        {
            addView(label, textParams);
            return;
        }
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        if (iconRight)
        {
            iconParams.leftMargin = iconPadding;
            addView(label, textParams);
            addView(icon, iconParams);
        }
        else
        {
            iconParams.rightMargin = iconPadding;
            addView(icon, iconParams);
            addView(label, textParams);
        }
    }
}
