/*
 * Fills one notice row from a NoticeEntity.ArylistBean: the title, the add time and the notice
 * text. The unread badge is found by id and handed to the base, but it is never set here. setObj
 * or setVariable(1, ...) mark bit 1 of mDirtyFlags and ask for a rebind, and invalidateAll marks
 * bit 2. executeBindings takes and clears the flags under lock and writes the three texts when
 * either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.NoticeEntity;

/**
 * Implementation of NoticeItemBinding for item_message_management: title, time and text of the
 * notice in obj (variable 1).
 */
public class ItemMessageManagementBinding extends NoticeItemBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The badge has an id rather than a binding tag, so this map tells mapBindings to put it
        // at index 4, after the root and the three tagged texts.
        sViewsWithIds.put(R.id.readBadge, 4);
    }

    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;
    public long mDirtyFlags = -1;

    public ItemMessageManagementBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 is the root, 1 to 3 are the texts and 4 is the badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMessageManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the tagged views have their tags cleared below; the badge, found by id, keeps its
        // own.
        super(bindingComponent, root, 0, (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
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
        if (1 != variableId) {
            return false;
        }
        setObj((NoticeEntity.ArylistBean) variable);
        return true;
    }

    @Override
    public void setObj(NoticeEntity.ArylistBean obj) {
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
        // A null bean sends null to every text; a bean set after the snapshot only marks bit 1
        // again and is written in the next pass.
        NoticeEntity.ArylistBean bean = obj;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, bean != null ? bean.getTitle() : null);
            TextViewBindingAdapter.setText(timeText, bean != null ? bean.getAdd_time() : null);
            TextViewBindingAdapter.setText(contentText, bean != null ? bean.getNotice() : null);
        }
    }
}
