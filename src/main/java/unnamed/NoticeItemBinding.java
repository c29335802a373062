package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.entity.NoticeEntity;

/**
 * Binding of one notice row (item_message_management) with its NoticeEntity.ArylistBean; readBadge
 * is the red dot of an unread notice.
 */
public abstract class NoticeItemBinding extends ViewDataBinding {
    public final View readBadge;
    public NoticeEntity.ArylistBean obj;

    protected NoticeItemBinding(Object bindingComponent, View root, int localFieldCount, View readBadge) {
        super(bindingComponent, root, localFieldCount);
        this.readBadge = readBadge;
    }

    public abstract void setObj(NoticeEntity.ArylistBean obj);
}
