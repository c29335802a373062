/*
 * Abstract base holding the seven views of the card editor and the current
 * FriendCardEditViewModel; a generated subclass finds the views, passes them to the constructor
 * and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.friend.FriendCardEditViewModel;

/**
 * Binding of the card editor (act_friend_card_edit).
 */
public abstract class ActivityFriendCardEditBinding extends ViewDataBinding {
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etWeChat;
    public final ImageView imgQr;
    public final TextView tvArea;
    public final TextView tvIndustry;
    public final TextView tvQrTip;

    /**
     * Not assigned here; it holds whatever a subclass's setViewModel stores, and is null before
     * that.
     */
    public FriendCardEditViewModel viewModel;

    /**
     * localFieldCount sizes the base class's table of observable listeners; the views are stored
     * as given.
     */
    protected ActivityFriendCardEditBinding(DataBindingComponent component, View root, int localFieldCount,
            EditText etName,
            EditText etPhone,
            EditText etWeChat,
            ImageView imgQr,
            TextView tvArea,
            TextView tvIndustry,
            TextView tvQrTip) {
        super(component, root, localFieldCount);
        this.etName = etName;
        this.etPhone = etPhone;
        this.etWeChat = etWeChat;
        this.imgQr = imgQr;
        this.tvArea = tvArea;
        this.tvIndustry = tvIndustry;
        this.tvQrTip = tvQrTip;
    }

    public abstract void setViewModel(FriendCardEditViewModel viewModel);
}
