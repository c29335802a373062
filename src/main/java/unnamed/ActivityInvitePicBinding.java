/*
 * Abstract base holding the poster pager of the invite layout and the current InviteFmViewModel; a
 * subclass supplies the pager and implements setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.entity.ShareEntity;
import com.fendato.superengine.ui.invite.InviteFmViewModel;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding base of fragment_invite (InvitePicActivity, InviteFragment): the poster pager.
 */
public abstract class ActivityInvitePicBinding extends ViewDataBinding {
    /**
     * Its pages are ShareEntity.SharesBean items, so data given to it must be of that type.
     */
    public final BannerViewPager<ShareEntity.SharesBean> viewPager;
    public InviteFmViewModel viewModel;

    public ActivityInvitePicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    BannerViewPager<ShareEntity.SharesBean> viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(InviteFmViewModel viewModel);
}
