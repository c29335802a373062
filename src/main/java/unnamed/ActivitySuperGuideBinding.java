package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The class the mapper builds for activity_super_guide; TabPagerBinding does the work.
 */
public class ActivitySuperGuideBinding extends TabPagerBinding {
    public ActivitySuperGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
