/*
 * Abstract data binding for the settings screen that declares only a view model field and the
 * setViewModel hook, which a concrete binding implements to receive the model.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.my.SettingViewModel;

/**
 * Binding of the settings screen (activity_setting) with a SettingViewModel.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public SettingViewModel viewModel;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(SettingViewModel viewModel);
}
