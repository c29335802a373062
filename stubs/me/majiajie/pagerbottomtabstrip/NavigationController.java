/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip, not served by any registry
 * here): selects a tab of PageNavigationView and tells the listeners.
 */
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final PageNavigationView.MaterialBuilder tabs;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(PageNavigationView.MaterialBuilder tabs) {
        this.tabs = tabs;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        int old = selected;
        if (index == old) {
            for (OnTabItemSelectedListener l : listeners) {
                l.onRepeat(index);
            }
            return;
        }
        show(index);
        for (OnTabItemSelectedListener l : listeners) {
            l.onSelected(index, old);
        }
    }

    void show(int index) {
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.paint(i, i == index);
        }
    }
}
