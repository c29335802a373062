/*
 * Abstract base holding the views of the card screen and the current FriendMyViewModel, including
 * the list and refresh layout for the owner's posts. A generated subclass locates each view,
 * passes the views in the order of the constructor's parameters and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.friend.FriendMyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of a business card screen (act_friend_my): the card and the posts of its owner.
 */
public abstract class ActivityFriendMyBinding extends ViewDataBinding {
    public final ImageView imgAvatar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvAddress;
    public final TextView tvCopyMobile;
    public final TextView tvCopyWeChat;
    public final TextView tvIndustry;
    public final TextView tvPhone;
    public final TextView tvUserName;
    public final TextView tvWechat;

    /**
     * Not set here; only a subclass's setViewModel fills it.
     */
    public FriendMyViewModel viewModel;

    /**
     * Seven parameters share the TextView type, so passing them in the wrong order still compiles
     * and puts text or clicks on the wrong view.
     */
    protected ActivityFriendMyBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView imgAvatar,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView tvAddress,
            TextView tvCopyMobile,
            TextView tvCopyWeChat,
            TextView tvIndustry,
            TextView tvPhone,
            TextView tvUserName,
            TextView tvWechat) {
        super(component, root, localFieldCount);
        this.imgAvatar = imgAvatar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvAddress = tvAddress;
        this.tvCopyMobile = tvCopyMobile;
        this.tvCopyWeChat = tvCopyWeChat;
        this.tvIndustry = tvIndustry;
        this.tvPhone = tvPhone;
        this.tvUserName = tvUserName;
        this.tvWechat = tvWechat;
    }

    /**
     * Declared abstract; the subclass decides what a new view model marks for rebinding.
     */
    public abstract void setViewModel(FriendMyViewModel viewModel);
}
