/*
 * Keeps the report screen's list and its view model for a concrete binding, which supplies the
 * list view to the constructor and implements setViewModel. The component, root and local field
 * count go to ViewDataBinding unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.friend.FriendReportViewModel;

/**
 * Binding of the report form (act_friend_report).
 */
public abstract class FriendReportBinding extends ViewDataBinding {
    public final RecyclerView rvReport;

    public FriendReportViewModel viewModel;

    protected FriendReportBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView rvReport) {
        super(component, root, localFieldCount);
        this.rvReport = rvReport;
    }

    public abstract void setViewModel(FriendReportViewModel viewModel);
}
