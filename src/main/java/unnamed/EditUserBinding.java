/*
 * Gives typed access to the edit text and recycler view of the edit-user screen, plus static
 * factories that inflate R.layout.activity_edit_user or bind a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view model lives in
 * a public mutable field, and concrete subclasses supply the abstract setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.my.EditUserViewModel;

public abstract class EditUserBinding extends ViewDataBinding {

  // 编辑框
  public final EditText editText;
  // 列表控件
  public final RecyclerView recyclerView;
  // 绑定的ViewModel
  public EditUserViewModel viewModel;

  /**
   * The views arrive already looked up, so the constructor only stores them; the first three
   * arguments go unchanged to ViewDataBinding.
   */
  public EditUserBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(EditUserViewModel viewModel);

  /**
   * Reads the field directly, so it returns null until something assigns viewModel.
   */
  public EditUserViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The non-deprecated factories pass the default component from DataBindingUtil; the deprecated
   * overloads take it as the last argument.
   */
  public static EditUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the two-argument overload, which passes a null parent and attachToRoot false, so
   * the caller must attach the returned root itself.
   */
  public static EditUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditUserBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<EditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, null, false, bindingComponent);
  }

  /**
   * Binds an existing hierarchy without inflating; the view is expected to come from the edit-user
   * layout.
   */
  public static EditUserBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditUserBinding bind(View view, Object bindingComponent) {
    return ViewDataBinding.<EditUserBinding>bind(bindingComponent, view, R.layout.activity_edit_user);
  }

  @Deprecated
  public static EditUserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<EditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, root, attachToRoot, bindingComponent);
  }
}
