/*
 * Abstract data binding for the location picker screen that exposes its city text, search field
 * and result list as final views from the concrete binding's constructor. The view model is a
 * plain field, and setViewModel, implemented by the concrete binding, is how a screen supplies it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.home.SelectLocationViewModel;

/**
 * Binding base of activity_select_location: the city picker text, the search box and the result list.
 */
public abstract class SelectLocationBinding extends ViewDataBinding {
    public final TextView cityText;
    public final EditText searchEdit;
    public final RecyclerView poiRecyclerView;
    public SelectLocationViewModel viewModel;

    public SelectLocationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 TextView cityText, EditText searchEdit, RecyclerView poiRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.cityText = cityText;
        this.searchEdit = searchEdit;
        this.poiRecyclerView = poiRecyclerView;
    }

    public abstract void setViewModel(SelectLocationViewModel viewModel);
}
