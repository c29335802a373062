/*
 * Holds typed references to two images, a centred relative layout and three text views of one
 * overlay layout. Static factories either inflate that layout or bind an already inflated view.
 * Overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads, which call ViewDataBinding directly. No view model or variable
 * setter is declared, so the binding only exposes views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextOverlayBinding extends ViewDataBinding {

  // 图片
  public final ImageView imageRight;
  // 相对布局
  public final RelativeLayout rlCenter;
  // 文本框
  public final TextView textCenterLarge;
  // 文本框
  public final TextView textCenterLittle;
  // 图片
  public final ImageView imageLeft;
  // 文本框
  public final TextView textBottom;

  /**
   * The view arguments are positional and are stored by name, so callers must pass them in the
   * declared parameter order, not in field order.
   */
  public ImageTextOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageLeft, ImageView imageRight,
      RelativeLayout rlCenter, TextView textCenterLarge, TextView textCenterLittle,
      TextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.rlCenter = rlCenter;
    this.textCenterLarge = textCenterLarge;
    this.textCenterLittle = textCenterLittle;
    this.textBottom = textBottom;
  }

  public static ImageTextOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil; the deprecated overloads take
    // it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is detached and must be added to
   * a hierarchy by the caller.
   */
  public static ImageTextOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextOverlayBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The same numeric layout id appears in all three ViewDataBinding calls below, so changing one
    // without the others would make inflate and bind disagree about the layout.
    return ViewDataBinding.<ImageTextOverlayBinding>inflateInternal(inflater, 2131492966, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated instead of creating a new hierarchy.
   */
  public static ImageTextOverlayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextOverlayBinding bind(View view, Object bindingComponent) {
    return ViewDataBinding.<ImageTextOverlayBinding>bind(bindingComponent, view, 2131492966);
  }

  @Deprecated
  public static ImageTextOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ImageTextOverlayBinding>inflateInternal(inflater, 2131492966, root, attachToRoot, bindingComponent);
  }
}
