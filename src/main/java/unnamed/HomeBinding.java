/*
 * Keeps a home screen layout in step with a HomeViewModel. setViewModel, invalidateAll and the
 * observable callbacks record changes as bits in mDirtyFlags, and executeBindings later reads and
 * clears those bits and writes only the affected views. Bit 1 marks the banner field, bit 2 the
 * guide list, bit 4 a new view model and bit 8 a full refresh. The banner supplies the header
 * image and three card titles. The view model supplies the click commands, and the guide count
 * decides whether the list container is shown.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.HomeBannerEntity;
import com.fendato.superengine.entity.SuperGuideEntity;
import com.fendato.superengine.ui.home.HomeViewModel;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

public class HomeBinding extends BaseHomeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array,
     * here 11 and 12, which the constructor hands to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    public final NestedScrollView nestedScroll;
    public final ImageView bannerImage;
    public final CardView card1;
    public final TextView title1;
    public final CardView card2;
    public final TextView title2;
    public final CardView card3;
    public final TextView title3;
    public final LinearLayout listContainer;
    public final TextView title4;
    /**
     * Pending-change bits, read and written only under the lock on this binding; zero means
     * nothing waits to be bound.
     */
    public long mDirtyFlags;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array: slots 0 to 10 come from tagged views in the layout,
        // and 11 and 12 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 to 12 go to the base class, and 2 matches the two observable slots: 0 for the
        // banner and 1 for the guide list.
        super(bindingComponent, root, 2, (ImageView) bindings[11], (MarqueeView) bindings[12], (RecyclerView) bindings[10]);
        this.mDirtyFlags = -1L;

        this.nestedScroll = (NestedScrollView) bindings[0];
        this.nestedScroll.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.card1 = (CardView) bindings[2];
        this.card1.setTag(null);
        this.title1 = (TextView) bindings[3];
        this.title1.setTag(null);
        this.card2 = (CardView) bindings[4];
        this.card2.setTag(null);
        this.title2 = (TextView) bindings[5];
        this.title2.setTag(null);
        this.card3 = (CardView) bindings[6];
        this.card3.setTag(null);
        this.title3 = (TextView) bindings[7];
        this.title3.setTag(null);
        this.listContainer = (LinearLayout) bindings[8];
        this.listContainer.setTag(null);
        this.title4 = (TextView) bindings[9];
        this.title4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with bit 8, which alone passes every mask in executeBindings,
        // so the first pass sets every view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 8 already selects every branch, so older pending
            // bits add nothing.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being set marks a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String bannerImg = null, title1Str = null, title2Str = null, title3Str = null;
        int guidesCount = 0;
        BindingCommand inviteClick = null,customersClick=null, peripheryClick = null, managerClick = null, guideClick = null;
        HomeViewModel viewModel = this.mViewModel;

        boolean noGuides = true;
        // Mask 15 is any bit. Mask 12 is view model or full refresh, 13 adds the banner bit, and
        // 14 adds the guide bit.
        if ((dirtyFlags & 15L) != 0L) {
            long noGuidesFlag;
            if ((dirtyFlags & 12L) != 0L) {
                if (viewModel != null) {
                    inviteClick = viewModel.inviteClick;
                    customersClick = viewModel.customersClick;
                    managerClick = viewModel.managerClick;
                    guideClick = viewModel.guideClick;
                    peripheryClick = viewModel.peripheryClick;
                }
            }

            if((dirtyFlags&13L)!=0L) {
                ObservableField<HomeBannerEntity> banner = null;
                if (viewModel != null) {
                    banner = viewModel.banner;
                }
                // Registering slot 0 sends later changes of this field back through onFieldChange
                // with id 0; it is redone each pass because a new view model brings a new field.
                updateRegistration(0, banner);

                HomeBannerEntity bannerEntity = null;
                if (banner != null) {
                    bannerEntity = banner.get();
                }
                if (bannerEntity != null) {
                    List<HomeBannerEntity.ImgsBean> imgs = bannerEntity.getImgs();

                    // Each card title is the banner title at index 0, 1 or 2; with no banner
                    // entity all three stay null.
                    title1Str = bannerEntity.getTitle(0);
                    title2Str = bannerEntity.getTitle(1);
                    title3Str = bannerEntity.getTitle(2);

                    // Only the first image is shown. An empty list leaves the placeholder.
                    if(imgs!=null && !imgs.isEmpty()) {
                        HomeBannerEntity.ImgsBean imgsBean = imgs.get(0);
                        if(imgsBean!=null) {
                            bannerImg = imgsBean.getUrl();
                        }
                    }
                }
            }
            if ((dirtyFlags & 14L) != 0L) {

                ObservableList<SuperGuideEntity.ArylistBean> guides = null;
                if(viewModel!=null) {
                    guides = viewModel.guides;
                }
                updateRegistration(1, guides);

                if (guides != null) {
                    guidesCount = guides.size();
                }
                // the list container is hidden while there are no guides
                noGuides = guidesCount==0;
                noGuidesFlag = noGuides?32L:16L;
                dirtyFlags |= noGuidesFlag;
            }
        }

        // Worked case: a banner change sets only bit 1. Then 1 & 13 is nonzero while 1 & 12 and 1
        // & 14 are zero, so only the image and titles are rewritten.
        if ((dirtyFlags & 13L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.bannerImage, bannerImg, R.drawable.home_banner_placeholder);
            TextViewBindingAdapter.setText(this.title1, title1Str);
            TextViewBindingAdapter.setText(this.title2, title2Str);
            TextViewBindingAdapter.setText(this.title3, title3Str);
        }
        if ((dirtyFlags & 12L) != 0L) {
            ViewAdapter.onClickCommand(this.bannerImage, inviteClick, false);
            ViewAdapter.onClickCommand(this.card1, customersClick, false);
            ViewAdapter.onClickCommand(this.card2, peripheryClick, false);
            ViewAdapter.onClickCommand(this.card3, managerClick, false);
            ViewAdapter.onClickCommand(this.title4, guideClick, false);
        }
        if ((dirtyFlags & 14L) != 0L) {
            this.listContainer.setVisibility(noGuides ? View.GONE : View.VISIBLE);
        }
        // Only a full refresh sets the layout manager, so a new view model (bit 4, and 4 & 8 is 0)
        // keeps the existing one; orientation 1 is vertical, not reversed.
        if ((dirtyFlags & 8L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(recyclerView, LayoutManagers.linear(1, false));
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the banner field, 1 for the
        // guide list.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelObservableHomeBannerEntity((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelObservableVideo2Article((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelObservableHomeBannerEntity(ObservableField<HomeBannerEntity> viewModelObservableHomeBannerEntity, int fieldId) {
        // Only fieldId 0 marks the banner bit; returning false for other ids means no rebind is
        // requested.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelObservableVideo2Article(ObservableList<SuperGuideEntity.ArylistBean> viewModelObservableVideo2Article, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 3 is the view model, the same id announced by notifyPropertyChanged in
        // setViewModel; any other id is reported as not set.
        switch(variableId) {
            case 3:
                this.setViewModel((HomeViewModel)value);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 passes masks 12, 13 and 14 but not 8, so commands, banner and guides are all
            // reread.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_notice, 11);
        sViewsWithIds.put(R.id.marquee_view, 12);
    }


}
