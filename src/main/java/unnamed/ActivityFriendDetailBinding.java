/*
 * Abstract base that keeps the views of the post-detail layout and the current
 * FriendDetailViewModel, filled in by a generated subclass through the constructor and
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.friend.FriendDetailViewModel;

/**
 * Binding of the post detail (act_friend_detail): the author header and the post row (an include of item_friend_circle).
 */
public abstract class ActivityFriendDetailBinding extends ViewDataBinding {
    public final ImageView imgAvatarDetail;
    /**
     * Typed as a plain View, not as a binding of the included layout.
     */
    public final View rootFriendCircle;
    public final TextView tvMyCard;
    public final TextView tvSendCount;
    public final TextView tvUserNameDetail;

    /**
     * Not assigned here; it stays null until a subclass's setViewModel stores one.
     */
    public FriendDetailViewModel viewModel;

    /**
     * localFieldCount sizes the base class's listener table; each view argument is stored
     * unchanged.
     */
    protected ActivityFriendDetailBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView imgAvatarDetail,
            View rootFriendCircle,
            TextView tvMyCard,
            TextView tvSendCount,
            TextView tvUserNameDetail) {
        super(component, root, localFieldCount);
        this.imgAvatarDetail = imgAvatarDetail;
        this.rootFriendCircle = rootFriendCircle;
        this.tvMyCard = tvMyCard;
        this.tvSendCount = tvSendCount;
        this.tvUserNameDetail = tvUserNameDetail;
    }

    public abstract void setViewModel(FriendDetailViewModel viewModel);
}
