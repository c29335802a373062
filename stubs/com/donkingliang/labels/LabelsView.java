// Stand-in for the LabelsView library (com.donkingliang.labels, not served): a wrapping row of text
// labels that can be tapped to select them. Only the members the app calls.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    public enum SelectType {NONE, SINGLE, MULTI}

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    private final List<Object> datas = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;

    public LabelsView(Context context) {
        super(context);
    }

    /**
     * The layout attributes go only to ViewGroup, so the label colours, backgrounds, padding and
     * spacing that LabelsView reads from them are not applied here.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        datas.clear();
        selected.clear();
        int pad = dp(8);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setPadding(pad * 2, pad, pad * 2, pad);
            final int position = i;
            label.setOnClickListener(v -> toggle(position));
            datas.add(labels.get(i));
            addView(label);
            paint(label, false);
        }
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

    /** At most this many labels selected at once (0: no limit). */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /** The data of the selected labels, in label order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (selected.contains(i)) list.add((T) datas.get(i));
        }
        return list;
    }

    private void toggle(int position) {
        if (selectType == SelectType.NONE) return;
        if (selected.contains(position)) {
            selected.remove((Integer) position);
        } else {
            if (selectType == SelectType.SINGLE) selected.clear();
            else if (maxSelect > 0 && selected.size() >= maxSelect) return;
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) paint((TextView) getChildAt(i), selected.contains(i));
    }

    /**
     * Colours are fixed here: white on #2E7CF6 when selected, #333333 on #EEEEEE otherwise, with
     * 8dp spacing; LabelsView takes them from its attributes and setters.
     */
    private void paint(TextView label, boolean isSelected) {
        label.setSelected(isSelected);
        label.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
        label.setBackgroundColor(isSelected ? Color.parseColor("#2E7CF6") : Color.parseColor("#EEEEEE"));
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = dp(8), x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int gap = dp(8), x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
