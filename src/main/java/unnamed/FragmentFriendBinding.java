/*
 * Keeps typed references to the friend-circle tab's header views, the post list and its
 * pull-to-refresh container, together with the view model the tab binds to. A concrete binding
 * supplies the inflated views to the constructor and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.friend.FriendViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the business-circle tab (fg_friend_circle): the header with the own card and the post list.
 */
public abstract class FragmentFriendBinding extends ViewDataBinding {
    public final ImageView imgAvatar;
    public final RecyclerView recyclerView;
    /**
     * SmartRefreshLayout wraps the post list to provide the pull-to-refresh and load-more
     * gestures.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvSendCount;
    public final TextView tvUserName;

    public FriendViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many slots there are for
     * observable fields the concrete binding watches.
     */
    protected FragmentFriendBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView imgAvatar,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView tvSendCount,
            TextView tvUserName) {
        super(component, root, localFieldCount);
        this.imgAvatar = imgAvatar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvSendCount = tvSendCount;
        this.tvUserName = tvUserName;
    }

    public abstract void setViewModel(FriendViewModel viewModel);
}
