package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_base: the same views as dialog_message, so MessageDialog can show it.
 */
public class DialogBaseBinding extends DialogMessageBinding {
    public DialogBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
