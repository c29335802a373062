/*
 * Data binding for the sign-in layout: it ties the sign-in image and the cash text to
 * SignInViewModel's signInAction and cashAction. setViewModel and invalidateAll set a bit and
 * request a rebind; executeBindings takes and clears the flags under the lock, then reapplies both
 * commands, or nulls when no view model is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.signin.SignInViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of act_sign_in: the sign-in image and the withdraw text run the view model's actions.
 * Bits of mDirtyFlags: 1 view model, 2 full rebind.
 */
public class ActSignInBinding extends ActivitySignInBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions go to slots 3 to 5; slot 0 is the root and slots 1 and 2
     * the image and the cash text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView cashText;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rvSignIn, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvCounter, 5);
    }

    public ActSignInBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots, 0 through 5, are filled from the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; imgSignIn is slot 1, passed to the parent with the three id'd
        // views.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgSignIn.setTag(null);
        this.cashText = (TextView) bindings[2];
        this.cashText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes mask 3 in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 3 is refused and left unset.
        if (3 != variableId) {
            return false;
        }
        setViewModel((SignInViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SignInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock so a change made during the pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = this.viewModel;
        // Either bit reapplies both commands: flags 1 after setViewModel gives 1 & 3 = 1.
        if ((dirtyFlags & 3) != 0) {
            BindingCommand<Object> signInAction = viewModel != null ? viewModel.getSignInAction() : null;
            BindingCommand<Object> cashAction = viewModel != null ? viewModel.getCashAction() : null;
            ViewAdapter.onClickCommand(imgSignIn, signInAction, false);
            ViewAdapter.onClickCommand(cashText, cashAction, false);
        }
    }
}
