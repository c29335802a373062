package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The class the mapper builds for dialog_province_selector; LabelsBinding does the work.
 */
public class DialogProvinceSelectorBinding extends LabelsBinding {
    public DialogProvinceSelectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
