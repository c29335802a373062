/*
 * Data binding class for the item_banner_invite layout, which holds a ShareEntity and one of its
 * SharesBean entries. Each inflate and bind overload either passes a component or substitutes
 * DataBindingUtil's default one, and then ends up in ViewDataBinding's inflateInternal or bind for
 * this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.ShareEntity;

/**
 * Binding for the item_banner_invite layout. Subclasses implement setObj and setViewModel; the getters
 * only return whatever those setters stored.
 */
public abstract class ShareItemBinding extends ViewDataBinding {
  public ShareEntity viewModel;

  public ShareEntity.SharesBean obj;

  /**
   * The ImageView found in the inflated layout is assigned once in the constructor.
   */
  public final ImageView imageView;

  public ShareItemBinding(Object component, View root, int localFieldCount, ImageView icon,
      ConstraintLayout layout, ImageView imageView) {
    // localFieldCount is passed unchanged to ViewDataBinding.
    super(component, root, localFieldCount);
    this.imageView = imageView;
  }

  public ShareEntity.SharesBean getObj() {
    return obj;
  }

  public ShareEntity getViewModel() {
    return viewModel;
  }

  public abstract void setObj(ShareEntity.SharesBean obj);

  public abstract void setViewModel(ShareEntity viewModel);

  public static ShareItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // Overloads without a component parameter pass the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    // If attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // the layout parameters.
    return ViewDataBinding.<ShareItemBinding>inflateInternal(inflater, R.layout.item_banner_invite, root,
                attachToRoot, component);
  }

  public static ShareItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareItemBinding inflate(final LayoutInflater inflater,
      final Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view to a container
    // later.
    return ViewDataBinding.<ShareItemBinding>inflateInternal(inflater, R.layout.item_banner_invite, null, false, component);
  }

  /**
   * view must already come from an item_banner_invite layout.
   */
  public static ShareItemBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareItemBinding bind(final View view,
      final Object component) {
    // The cast assumes view is the root of an item_banner_invite layout.
    return (ShareItemBinding)bind(component, view, R.layout.item_banner_invite);
  }
}
