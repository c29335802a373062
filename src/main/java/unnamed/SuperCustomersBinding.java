/*
 * Exposes the views of the super-customers screen: a search box, filter group, images, filter
 * buttons, radius buttons, three recycler views and a pull-to-refresh layout. Static factories
 * inflate R.layout.activity_super_customers or bind an existing view, and every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a component argument
 * fill in DataBindingUtil's default component. The screen's view model is kept in a public mutable
 * field that concrete subclasses set through the abstract setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.home.SuperCustomersViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SuperCustomersBinding extends ViewDataBinding {

  // 约束布局
  public final ConstraintLayout rootLayout;
  // 编辑框
  public final EditText searchEdit;
  // 元素组
  public final Group filterMask;
  // 图片
  public final ImageView imageView1;
  // 图片
  public final ImageView imageView2;
  // 图片
  public final ImageView imageView3;
  // 图片
  public final ImageView imageView4;
  // 线性布局
  public final LinearLayout areaFilterLayout;
  // 线性布局
  public final LinearLayout searchLayout;
  // 列表控件
  public final RecyclerView recyclerView;
  // 列表控件
  public final RecyclerView recyclerView2;
  // 列表控件
  public final RecyclerView filterList;
  // 约束布局
  public final ConstraintLayout managerLayout;
  // 约束布局
  public final ConstraintLayout selectNumLayout;
  // 下拉刷新布局
  public final SmartRefreshLayout refreshLayout;
  // 文本框
  public final TextView areaDataButton;
  // 文本框
  public final TextView firstUserTypeButton;
  // 文本框
  public final TextView secondUserTypeButton;
  // 文本框
  public final TextView clearButton;
  // 文本框
  public final TextView addContactsButton;
  // 文本框
  public final TextView allDataButton;
  // 文本框
  public final TextView exportButton;
  // 文本框
  public final TextView cateringButton;
  // 文本框
  public final TextView beautyButton;
  // 文本框
  public final TextView toyButton;
  // 文本框
  public final TextView tobaccoButton;
  // 文本框
  public final TextView keywordDataButton;
  // 文本框
  public final TextView radius3kmButton;
  // 文本框
  public final TextView radius5kmButton;
  // 文本框
  public final TextView radius8kmButton;
  // 文本框
  public final TextView radius10kmButton;
  // 文本框
  public final TextView textView17;
  // 文本框
  public final TextView selectAll;
  /**
   * Unlike the other button fields, this one has its own named constructor parameter instead of a
   * numbered text view.
   */
  public final TextView vipFilter;
  // 绑定的ViewModel
  public SuperCustomersViewModel viewModel;

  /**
   * Parameters follow a different order than the field declarations: constraintLayout1 becomes
   * managerLayout and constraintLayout2 becomes selectNumLayout, recyclerView3 is filterList, and
   * vipFilter sits between textView7 and textView8. Because every argument is positional and
   * several share a type, reordering views here compiles silently but swaps the references.
   */
  public SuperCustomersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText searchEditText, Group group, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout1,
      ConstraintLayout constraintLayout1, LinearLayout linearLayout2, RecyclerView recyclerView1,
      RecyclerView recyclerView2, SmartRefreshLayout refreshLayout,
      ConstraintLayout constraintLayout2, RecyclerView recyclerView3, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView vipFilter, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, TextView textView15, TextView textView16,
      TextView textView17, TextView textView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchEdit = searchEditText;
    this.filterMask = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.areaFilterLayout = linearLayout1;
    this.managerLayout = constraintLayout1;
    this.searchLayout = linearLayout2;
    this.recyclerView = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.selectNumLayout = constraintLayout2;
    this.filterList = recyclerView3;
    this.areaDataButton = textView1;
    this.firstUserTypeButton = textView2;
    this.secondUserTypeButton = textView3;
    this.clearButton = textView4;
    this.addContactsButton = textView5;
    this.allDataButton = textView6;
    this.exportButton = textView7;
    // Numbering skips vipFilter, so textView8 through textView16 map to the category, keyword and
    // radius buttons in that order.
    this.cateringButton = textView8;
    this.beautyButton = textView9;
    this.toyButton = textView10;
    this.tobaccoButton = textView11;
    this.keywordDataButton = textView12;
    this.radius3kmButton = textView13;
    this.radius5kmButton = textView14;
    this.radius8kmButton = textView15;
    this.radius10kmButton = textView16;
    this.textView17 = textView17;
    // The last text view becomes selectAll, while textView17 keeps its numbered name.
    this.selectAll = textView18;
    this.vipFilter = vipFilter;
  }

  /**
   * Concrete subclasses supply the assignment; the getter below only reads the field, so it
   * returns null before any call.
   */
  public abstract void setViewModel(SuperCustomersViewModel viewModel);

  public SuperCustomersViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The non-deprecated factories pass the default component from DataBindingUtil; the deprecated
   * overloads take it as the last argument.
   */
  public static SuperCustomersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the two-argument overload, so the layout is inflated with no parent and attachToRoot
   * false and must be attached by the caller.
   */
  public static SuperCustomersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperCustomersBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<SuperCustomersBinding>inflateInternal(inflater, R.layout.activity_super_customers, null, false, bindingComponent);
  }

  /**
   * Wraps a view hierarchy that is already inflated from the super-customers layout instead of
   * inflating a new one.
   */
  public static SuperCustomersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperCustomersBinding bind(View view, Object bindingComponent) {
    return ViewDataBinding.<SuperCustomersBinding>bind(bindingComponent, view, R.layout.activity_super_customers);
  }

  /**
   * Every inflate overload ends here or in the two-argument variant, and all of them use the same
   * layout id as bind, so a layout rename must reach each call.
   */
  @Deprecated
  public static SuperCustomersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<SuperCustomersBinding>inflateInternal(inflater, R.layout.activity_super_customers, root, attachToRoot, bindingComponent);
  }
}
