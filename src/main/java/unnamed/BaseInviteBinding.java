/*
 * Abstract binding base for the invite screen. It holds only an InviteViewModel reference and
 * leaves setViewModel to a concrete binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.my.InviteViewModel;

/**
 * Binding of the invite screen (activity_invite) with an InviteViewModel.
 */
public abstract class BaseInviteBinding extends ViewDataBinding {
    public InviteViewModel mViewModel;

    /**
     * The binding component arrives as a plain Object and is passed on unchanged.
     */
    protected BaseInviteBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(InviteViewModel viewModel);
}
