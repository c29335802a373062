/*
 * Binding for the friend-circle fragment. It maps five id views into FragmentFriendBinding's
 * fields and keeps three tagged views whose clicks come from the FriendViewModel. setViewModel
 * marks a flag and schedules a pass; executeBindings then reads the three click commands from the
 * model and attaches them. Bit 1 of dirtyFlags means a new model and bit 2 means invalidateAll, so
 * a new binding that then gets a model runs one pass with both bits set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.friend.FriendViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * fg_friend_circle: the header opens the card, the two buttons edit the card and post. Bits of dirtyFlags: 1 is the view model, 2 a full rebind.
 */
public class FgFriendCircleBinding extends FragmentFriendBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 4 because slots 1 to 3 hold the user header and the two buttons, which
        // mapBindings finds by their binding tags, not by id.
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.imgAvatar, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.tvSendCount, 8);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout userLayout;
    public final TextView tvEditCard;
    public final TextView tvSend;
    public long dirtyFlags = -1;

    public FgFriendCircleBinding(DataBindingComponent component, View root) {
        // Nine slots: the root, three tagged views and five ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private FgFriendCircleBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters: avatar 6, list 5, refresh layout 4, send
        // count 8, user name 7.
        super(component, root, 0
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags on the root and the three tagged views stops them from being picked up
        // as unbound views on later passes.
        this.rootLayout.setTag(null);
        this.userLayout = (LinearLayout) bindings[1];
        this.userLayout.setTag(null);
        this.tvEditCard = (TextView) bindings[2];
        this.tvEditCard.setTag(null);
        this.tvSend = (TextView) bindings[3];
        this.tvSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind; it is kept apart from bit 1 so that setViewModel's
            // bit is not lost when both happen.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is accepted and routed to setViewModel, and any other id reports false.
        if (3 == variableId) {
            setViewModel((FriendViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FriendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps a pending bit 2 from invalidateAll, so the next pass still covers both
            // causes.
            dirtyFlags |= 0x1L;
        }
        // The same id 3 is announced to property-change listeners before the pass is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Flags are copied and cleared under the lock, so a setViewModel arriving during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = 0;
        }
        BindingCommand clickUser = null;
        BindingCommand clickCardInfo = null;
        BindingCommand clickSend = null;
        FriendViewModel viewModel = this.viewModel;
        // Mask 0x3 covers both bits; for example flags 0x2 with a null model leave all three
        // commands null.
        if ((flags & 0x3L) != 0 && viewModel != null) {
            clickUser = viewModel.getClickUser();
            clickCardInfo = viewModel.getClickCardInfo();
            clickSend = viewModel.getClickSend();
        }
        // The click handlers are attached even with a null model, so the views are re-bound with
        // null commands.
        if ((flags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.userLayout, clickUser, false);
            ViewAdapter.onClickCommand(this.tvEditCard, clickCardInfo, false);
            ViewAdapter.onClickCommand(this.tvSend, clickSend, false);
        }
    }
}
