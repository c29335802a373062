/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip, not served by any registry
 * here): a bottom tab bar of icon-and-title items, one checked at a time.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends LinearLayout {
    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        final List<Object[]> items = new ArrayList<>();
        int defaultColor = 0xFF888888;

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title, int checkedColor) {
            items.add(new Object[]{drawable, checkedDrawable, title, checkedColor});
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            NavigationController controller = new NavigationController(this);
            for (int i = 0; i < items.size(); i++) {
                Object[] item = items.get(i);
                LinearLayout tab = new LinearLayout(getContext());
                tab.setOrientation(VERTICAL);
                tab.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(getContext());
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                tab.addView(icon, new LayoutParams(size, size));
                TextView text = new TextView(getContext());
                text.setText((String) item[2]);
                text.setTextSize(12);
                tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                final int index = i;
                tab.setOnClickListener(v -> controller.setSelect(index));
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            controller.show(0);
            return controller;
        }

        void paint(int index, boolean checked) {
            Object[] item = items.get(index);
            LinearLayout tab = (LinearLayout) getChildAt(index);
            ((ImageView) tab.getChildAt(0)).setImageResource((Integer) item[checked ? 1 : 0]);
            ((TextView) tab.getChildAt(1)).setTextColor(checked ? (Integer) item[3] : defaultColor);
        }

        int size() {
            return items.size();
        }
    }
}
