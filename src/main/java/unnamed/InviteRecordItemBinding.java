/*
 * Binds one invite-record list item: a single text view plus the InviteRecordEntity.ArylistBean it
 * shows. Static factories inflate R.layout.item_invite_record or bind an existing item view,
 * filling in DataBindingUtil's default component where none is given. The bound item is kept in a
 * public field that concrete subclasses set through the abstract setObj.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.InviteRecordEntity;

public abstract class InviteRecordItemBinding extends ViewDataBinding {

  // 文本框
  public final TextView textView;
  // 绑定的值
  public InviteRecordEntity.ArylistBean obj;

  /**
   * Stores the already resolved text view; the leading three arguments go unchanged to
   * ViewDataBinding.
   */
  public InviteRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setObj(InviteRecordEntity.ArylistBean obj);

  /**
   * Returns the field as is, so it is null until an item has been assigned.
   */
  public InviteRecordEntity.ArylistBean getObj() {
    return obj;
  }

  public static InviteRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil; the deprecated overloads take
    // it as the last argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the two-argument overload, which inflates with a null parent and attachToRoot
   * false, leaving the item detached.
   */
  public static InviteRecordItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteRecordItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<InviteRecordItemBinding>inflateInternal(inflater, R.layout.item_invite_record, null, false, bindingComponent);
  }

  /**
   * Binds an existing item view, for example one being reused, without inflating a new one.
   */
  public static InviteRecordItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteRecordItemBinding bind(View view, Object bindingComponent) {
    return ViewDataBinding.<InviteRecordItemBinding>bind(bindingComponent, view, R.layout.item_invite_record);
  }

  @Deprecated
  public static InviteRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<InviteRecordItemBinding>inflateInternal(inflater, R.layout.item_invite_record, root, attachToRoot, bindingComponent);
  }
}
