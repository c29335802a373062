/*
 * Abstract binding base for the sign-in layout. It holds the sign-in image, the list, the amount
 * and counter texts, and a SignInViewModel reference. Setting that view model is left to a
 * subclass through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.signin.SignInViewModel;

/**
 * Binding base of act_sign_in: the week grid, the total, the day counter and the sign-in button.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
    public final ImageView imgSignIn;
    public final RecyclerView rvSignIn;
    public final TextView tvAmount;
    public final TextView tvCounter;
    public SignInViewModel viewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding, so a subclass states how many
     * observables it tracks. The views come already found, in the order imgSignIn, rvSignIn,
     * tvAmount, tvCounter.
     */
    public ActivitySignInBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 ImageView imgSignIn, RecyclerView rvSignIn, TextView tvAmount, TextView tvCounter) {
        super(bindingComponent, root, localFieldCount);
        this.imgSignIn = imgSignIn;
        this.rvSignIn = rvSignIn;
        this.tvAmount = tvAmount;
        this.tvCounter = tvCounter;
    }

    public abstract void setViewModel(SignInViewModel viewModel);
}
