/*
 * Holds the post editor's views (text input, title bar, picture grid, switch and three labels)
 * plus the view model. A concrete binding fills them through the constructor and implements
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.friend.FriendSendViewModel;

/**
 * Binding of the post editor (act_friend_send).
 */
public abstract class FriendSendBinding extends ViewDataBinding {
    public final EditText etContent;
    /**
     * Typed only as View, so callers get no title-bar-specific methods through this field.
     */
    public final View rootTitleBar;
    public final RecyclerView rvPic;
    public final SwitchCompat switcher;
    public final TextView tvEditCount;
    public final TextView tvPopupTime;
    public final TextView tvRemain;

    public FriendSendViewModel viewModel;

    /**
     * ViewDataBinding is initialised with the component, root and local field count first; then
     * each view argument is stored unchanged in its final field.
     */
    protected FriendSendBinding(DataBindingComponent component, View root, int localFieldCount,
            EditText etContent,
            View rootTitleBar,
            RecyclerView rvPic,
            SwitchCompat switcher,
            TextView tvEditCount,
            TextView tvPopupTime,
            TextView tvRemain) {
        super(component, root, localFieldCount);
        this.etContent = etContent;
        this.rootTitleBar = rootTitleBar;
        this.rvPic = rvPic;
        this.switcher = switcher;
        this.tvEditCount = tvEditCount;
        this.tvPopupTime = tvPopupTime;
        this.tvRemain = tvRemain;
    }

    public abstract void setViewModel(FriendSendViewModel viewModel);
}
