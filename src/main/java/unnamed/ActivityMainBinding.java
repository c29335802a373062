/*
 * Gives access to the tab bar and the floating sign-in image of the main layout and holds a
 * MainViewModel, but binds no expression: there are no dirty flags and executeBindings does
 * nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.main.MainViewModel;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binding of layout activity_main: the tab bar and the floating sign-in image; no expressions.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Both views lack binding tags and are placed by id into slots 1 and 2.
        viewsWithIds.put(R.id.bottom_navigation, 1);
        viewsWithIds.put(R.id.sign_in_view, 2);
    }

    public final PageNavigationView bottomNavigation;
    public final ImageView signInView;
    public MainViewModel viewModel;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        bottomNavigation = (PageNavigationView) bindings[1];
        signInView = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no dirty state, the scheduled pass only calls the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because no binding can become pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // Only stores the view model; nothing is redrawn or notified, since no view reads it.
            viewModel = (MainViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because the layout has no binding expressions.
     */
    @Override
    public void executeBindings() {
    }
}
