/*
 * Abstract binding for the feedback screen: it holds the contact and content fields, the character
 * count label and two type buttons, plus the view model that subclasses store through
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.my.FeedbackViewModel;

/**
 * Binding of the feedback screen (activity_feedback) with a FeedbackViewModel: contact and content
 * fields, the character count and the two type buttons.
 */
public abstract class FeedbackDataBinding extends ViewDataBinding {
    public final EditText contactEdit;
    public final EditText contentEdit;
    public final TextView textCount;
    public final TextView typeOneTv;
    public final TextView typeTwoTv;
    /**
     * Set only through the subclass's setViewModel; it may be null until a model is bound.
     */
    public FeedbackViewModel viewModel;

    /**
     * The component is typed as Object here and passed on unchanged to ViewDataBinding.
     */
    protected FeedbackDataBinding(Object bindingComponent, View root, int localFieldCount, EditText contactEdit,
                                  EditText contentEdit, TextView textCount, TextView typeOneTv, TextView typeTwoTv) {
        super(bindingComponent, root, localFieldCount);
        this.contactEdit = contactEdit;
        this.contentEdit = contentEdit;
        this.textCount = textCount;
        this.typeOneTv = typeOneTv;
        this.typeTwoTv = typeTwoTv;
    }

    public abstract void setViewModel(FeedbackViewModel viewModel);
}
