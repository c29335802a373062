/*
 * Abstract data binding for a screen with a tab bar over a ViewPager2, keeping both as final views
 * handed in by the concrete binding. It declares no variables, so nothing has to be set on it
 * before the views are used.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the guides screen (activity_super_guide): the tabs and the pages under them.
 */
public abstract class TabPagerDataBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected TabPagerDataBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout,
                                  ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
