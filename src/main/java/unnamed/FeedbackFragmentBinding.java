/*
 * Binds a feedback form to a FeedbackViewModel: an observable type value decides which of two type
 * views looks selected, and the view model's submit command becomes the click handler of the
 * submit view. Setting the view model, invalidating, or a change of the observed type sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits under the lock and
 * updates only the views they affect.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.my.FeedbackViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FeedbackFragmentBinding extends FeedbackDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are located by id rather than by binding tag, each with its slot in the bindings
     * array: 4 and 6 are the edit texts and 5 is the reply title.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentEt, 4);
        sViewsWithIds.put(R.id.replyTitleTv, 5);
        sViewsWithIds.put(R.id.contactEt, 6);
    }

    public final LinearLayout rootLayout;
    public final TextView submitView;
    /**
     * Bit 0x1 marks a change of the observed type, 0x2 marks a new view model, and 0x4 marks a
     * full invalidation, which the constructor sets through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped: slot 0 is the root, slots 1 to 3 are the two type views and the
        // submit view, and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the type observable, which executeBindings
        // registers under local id 0.
        super(bindingComponent, root, 1
                , (EditText) bindings[6]
                , (EditText) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.typeOneTv.setTag(null);
        this.typeTwoTv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitView = (TextView) bindings[3];
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the type observable, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableType((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableType(ObservableInt ViewModelObservableType, int fieldId) {
        switch (fieldId) {
            // Field id 0 covers any change of the ObservableInt's value; it marks the type bit so
            // the next pass recolours both type views.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the id this binding uses for the view model, the same id setViewModel announces;
        // for any other id it returns false.
        if (3 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FeedbackViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset together under the lock, so a change that arrives
            // during binding sets fresh bits and is handled in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = this.viewModel;
        ObservableInt viewModelObservableType = null;
        int viewModelObservableTypeGetValue = 0;
        boolean viewModelObservableTypeGetValue11 = false;
        boolean viewModelObservableTypeGetValue22 = false;
        Drawable typeOneBackground = null;
        int typeOneTextColor = 0;
        Drawable typeTwoBackground = null;
        int typeTwoTextColor = 0;
        BindingCommand viewModelSubmitCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelObservableType = viewModel.type;
            }
            // Registering even a null observable drops the listener on a previous view model's
            // type, so that observable's changes no longer mark this binding dirty.
            updateRegistration(0, viewModelObservableType);

            if ((dirtyFlags & 0x7L) != 0) {
                // A null view model or observable reads as 0, which matches neither 1 nor 2, so
                // both type views get the unselected look.
                viewModelObservableTypeGetValue = viewModelObservableType != null ? viewModelObservableType.get() : 0;
                viewModelObservableTypeGetValue11 = (viewModelObservableTypeGetValue) == (1);
                viewModelObservableTypeGetValue22 = (viewModelObservableTypeGetValue) == (2);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelObservableTypeGetValue11) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelObservableTypeGetValue22) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }
            }

            // The view matching the selected type gets the selected background and text color
            Context context = typeOneTv.getContext();
            // Example: type 2 gives the first view the unselected drawable with the theme colour,
            // and the second view the selected drawable with white_5 text.
            typeOneBackground = viewModelObservableTypeGetValue11
                    ? AppCompatResources.getDrawable(context, R.drawable.ic_select)
                    : AppCompatResources.getDrawable(context, R.drawable.ic_unselected);
            typeOneTextColor = viewModelObservableTypeGetValue11
                    ? ViewDataBinding.getColorFromResource(typeOneTv, R.color.white_5)
                    : ViewDataBinding.getColorFromResource(typeOneTv, R.color.theme_color);
            typeTwoBackground = viewModelObservableTypeGetValue22
                    ? AppCompatResources.getDrawable(typeTwoTv.getContext(), R.drawable.ic_select)
                    : AppCompatResources.getDrawable(typeTwoTv.getContext(), R.drawable.ic_unselected);
            typeTwoTextColor = viewModelObservableTypeGetValue22
                    ? ViewDataBinding.getColorFromResource(typeTwoTv, R.color.white_5)
                    : ViewDataBinding.getColorFromResource(typeTwoTv, R.color.theme_color);
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelSubmitCommand = viewModel.submitCommand;
            }
        }
        // The submit command depends only on the view model, so a change of type alone (bit 0x1)
        // leaves the click handler as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.submitView, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.typeOneTv, typeOneBackground);
            this.typeOneTv.setTextColor(typeOneTextColor);
            ViewBindingAdapter.setBackground(this.typeTwoTv, typeTwoBackground);
            this.typeTwoTv.setTextColor(typeTwoTextColor);
        }
    }
}
