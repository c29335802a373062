package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.my.VipViewModel;

/**
 * Binding of the VIP center (activity_vip) with a VipViewModel: among others the two pay-method rows
 * (pay type 1 WeChat, 2 Alipay) and the labels of the three benefit rows.
 */
public abstract class VipBindingBase extends ViewDataBinding {
    public final ImageView avatarImage;
    public final LinearLayout benfitRow;
    public final LinearLayout alipayLayout;
    public final FrameLayout wechatPayLayout;
    public final LinearLayout vipHeaderBg;
    public final LinearLayout limitRow1;
    public final RecyclerView recyclerView;
    public final TextView agreementText;
    public final TextView customersTitleText;
    public final TextView peripheryTitleText;
    public final TextView managerTitleText;
    public final TextView teamServiceText;
    public final TextView title1;
    public final TextView nicknameText;
    public final TextView vipTimeTipsText;
    public VipViewModel mViewModel;

    protected VipBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage,
                             LinearLayout benfitRow, LinearLayout alipayLayout, FrameLayout wechatPayLayout,
                             LinearLayout vipHeaderBg, LinearLayout limitRow1, RecyclerView recyclerView,
                             TextView agreementText, TextView customersTitleText, TextView peripheryTitleText,
                             TextView managerTitleText, TextView teamServiceText, TextView title1,
                             TextView nicknameText, TextView vipTimeTipsText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.benfitRow = benfitRow;
        this.alipayLayout = alipayLayout;
        this.wechatPayLayout = wechatPayLayout;
        this.vipHeaderBg = vipHeaderBg;
        this.limitRow1 = limitRow1;
        this.recyclerView = recyclerView;
        this.agreementText = agreementText;
        this.customersTitleText = customersTitleText;
        this.peripheryTitleText = peripheryTitleText;
        this.managerTitleText = managerTitleText;
        this.teamServiceText = teamServiceText;
        this.title1 = title1;
        this.nicknameText = nicknameText;
        this.vipTimeTipsText = vipTimeTipsText;
    }

    public abstract void setViewModel(VipViewModel viewModel);
}
