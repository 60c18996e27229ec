// Stand-in for the FitButton view of com.github.nikartm.button (not served): draws its label in its colours.
package com.github.nikartm.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.ButtonStyle;
import unnamed.ViewHolderAdapter;

public class FitButton extends View {
    /** Holds the style read from the XML attributes (ViewHolderAdapter kind 4). */
    public static final class UiAttr {
        public ViewHolderAdapter adapter;
    }

    public final UiAttr uiAttr = new UiAttr();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";

    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiAttr.adapter = new ViewHolderAdapter(this, attrs);
        setBackgroundColor(uiAttr.adapter.getStyle().buttonColor);
        setClickable(true);
    }

    /** Sets the label. */
    public void setText(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /** Sets the button colour. */
    public void setButtonColor(int color) {
        uiAttr.adapter.getStyle().buttonColor = color;
        setBackgroundColor(color);
    }

    private void applyFont() {
        ButtonStyle style = uiAttr.adapter.getStyle();
        paint.setTextSize(style.fontSize > 0 ? style.fontSize : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setColor(style.fontColor);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyFont();
        int height = (int) (paint.getFontSpacing() * 2.5f);
        int width = (int) paint.measureText(label) + height;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyFont();
        canvas.drawText(label, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
