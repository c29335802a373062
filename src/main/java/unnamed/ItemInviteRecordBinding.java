/*
 * Fills one invite record row from an InviteRecordEntity.ArylistBean: the username goes into
 * textView, followed by the nickname and the add time. Bean changes come through setObj or
 * setVariable with id 1, which mark bit 1 of mDirtyFlags and ask for a rebind, while invalidateAll
 * marks bit 2. executeBindings snapshots and clears the flags under lock and writes all three
 * texts when either bit is set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.entity.InviteRecordEntity;

/**
 * Implementation of InviteRecordItemBinding for item_invite_record: phone (textView), nickname and
 * registration time of the record in obj (variable 1).
 */
public class ItemInviteRecordBinding extends InviteRecordItemBinding {
    public static final IncludedLayouts sIncludes = null;

    public final TextView nicknameText;
    public final TextView timeText;
    public long mDirtyFlags = -1;

    public ItemInviteRecordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 tagged views: 0 is the root, 1 is the view handed to the base as
        // textView, and 2 and 3 are the nickname and time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ItemInviteRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false, so the caller learns this binding has no such
        // variable; a bean of another class would fail the cast below.
        if (1 != variableId) {
            return false;
        }
        setObj((InviteRecordEntity.ArylistBean) variable);
        return true;
    }

    @Override
    public void setObj(InviteRecordEntity.ArylistBean obj) {
        this.obj = obj;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three texts come from the same bean even if setObj
        // replaces obj meanwhile; a null bean passes null to each text.
        InviteRecordEntity.ArylistBean bean = obj;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(textView, bean != null ? bean.getUsername() : null);
            TextViewBindingAdapter.setText(nicknameText, bean != null ? bean.getNickname() : null);
            TextViewBindingAdapter.setText(timeText, bean != null ? bean.getAdd_time() : null);
        }
    }
}
