/*
 * Binds a VIP membership screen to a VipViewModel through Android data binding, filling user info,
 * package benefits, a price row, pay-type icons and click commands. The constructor maps the
 * layout's 31 views and schedules a full first pass. The view model arrives through setVariable or
 * setViewModel. executeBindings registers listeners on three of its observables: myIndex,
 * selectedPackage and payType. A change sets a bit in the shared mDirtyFlags, which is guarded by
 * synchronized(this), and requests a rebind. The next executeBindings takes and clears those bits,
 * derives every text and visibility from the selected package's vid and the pay type, and writes
 * only the view groups whose bits are set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.MyIndexEntity;
import com.fendato.superengine.entity.VIPPackageEntity;
import com.fendato.superengine.ui.my.VipViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

/**
 * Fifteen views reach VipBindingBase through its constructor; the sixteen final fields below are
 * the remaining views this class writes to or clears the tag of.
 */
public class VipBinding extends VipBindingBase  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id alone; each value is the view's index in the array that mapBindings
     * fills, and the constructor hands indices 22 to 30 to VipBindingBase.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vipHeaderBg, 22);
        sViewsWithIds.put(R.id.needKnown, 23);
        sViewsWithIds.put(R.id.title1, 24);
        sViewsWithIds.put(R.id.benfitRow, 25);
        sViewsWithIds.put(R.id.limitRow1, 26);
        sViewsWithIds.put(R.id.searchLimit, 27);
        sViewsWithIds.put(R.id.searchReward, 28);
        sViewsWithIds.put(R.id.agentLimit, 29);
        sViewsWithIds.put(R.id.needKnown2, 30);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with bit 4; any
     * nonzero value means executeBindings has work to do.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final TextView upgradeButton;
    public final TextView levelNameView;
    public final TextView limitView1;
    public final TextView limitView2;
    public final LinearLayout rewardView;
    public final TextView dailyLimitView;
    public final TextView dailyCountView;
    public final TextView quotaView;
    public final LinearLayout dailyContainer;
    public final TextView tagContainer;
    public final LinearLayout priceView;
    public final TextView priceLabel;
    public final TextView renewButton;
    public final ImageView rightIcon;
    public final ImageView leftIcon;

    public VipBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 31 covers view indices 0 to 30, the highest being needKnown2 at 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three registration slots 0 to 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view has its layout tag cleared once it has been mapped, leaving the tag free
        // for other use.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.upgradeButton = (android.widget.TextView) bindings[1];
        this.upgradeButton.setTag(null);
        this.levelNameView = (android.widget.TextView) bindings[10];
        this.levelNameView.setTag(null);
        this.limitView1 = (android.widget.TextView) bindings[11];
        this.limitView1.setTag(null);
        this.limitView2 = (android.widget.TextView) bindings[12];
        this.limitView2.setTag(null);
        this.rewardView = (android.widget.LinearLayout) bindings[13];
        this.rewardView.setTag(null);
        this.dailyLimitView = (android.widget.TextView) bindings[14];
        this.dailyLimitView.setTag(null);
        this.dailyCountView = (android.widget.TextView) bindings[15];
        this.dailyCountView.setTag(null);
        this.quotaView = (android.widget.TextView) bindings[16];
        this.quotaView.setTag(null);
        this.dailyContainer = (android.widget.LinearLayout) bindings[17];
        this.dailyContainer.setTag(null);
        this.tagContainer = (android.widget.TextView) bindings[18];
        this.tagContainer.setTag(null);
        this.priceView = (android.widget.LinearLayout) bindings[19];
        this.priceView.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[20];
        this.priceLabel.setTag(null);
        this.renewButton = (android.widget.TextView) bindings[21];
        this.renewButton.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[8];
        this.rightIcon.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[9];
        this.leftIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.agreementText.setTag(null);
        this.teamServiceText.setTag(null);
        this.nicknameText.setTag(null);
        this.vipTimeTipsText.setTag(null);
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings computes every
        // group.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll, setViewModel and the onChange methods,
        // which may run on other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 on its own is enough, because it is part of every group mask in
            // executeBindings (0x18, 0x19, 0x1a, 0x1c and 0x10), so every group is rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int restoreLocalId, Object object, int fieldId) {
        switch (restoreLocalId) {
            case 0 :
                // restoreLocalId is the slot given to updateRegistration in executeBindings: 0 for the index,
                // 1 for the current item and 2 for the pay type.
                return onChangeViewModelObservableIndex(((ObservableField<MyIndexEntity>) object), fieldId);
            case 1 :
                return onChangeViewModelObservableCurVIPItem(((ObservableField<VIPPackageEntity.ArylistBean>) object), fieldId);
            case 2 :
                return onChangeViewModelObservablePayType(((ObservableInt) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableIndex(ObservableField<MyIndexEntity> ViewModelObservableIndex, int fieldId) {
        // Only fieldId 0 marks the index bit 0x1; any other field id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableCurVIPItem(ObservableField<VIPPackageEntity.ArylistBean> ViewModelObservableCurVIPItem, int fieldId) {
        // Sets bit 0x2, which feeds mask 0x1a and so every package-derived text, visibility and
        // price.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservablePayType(ObservableInt ViewModelObservablePayType, int fieldId) {
        // Sets bit 0x4, which feeds mask 0x1c and so only the two pay icons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 3 is accepted; returning false for any other id tells the caller this
        // binding has no such variable.
        boolean variableSet = true;
            if (3 == variableId) {
                setViewModel((VipViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipViewModel ViewModel) {
        // The field is assigned outside the lock, but bit 0x8 is set inside it, so executeBindings
        // sees the flag and then reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property id 3, the same id setVariable accepts, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under one lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipViewModel viewModel = mViewModel;
        // Never assigned again, so selectHintText falls back to null whenever the package group is
        // not dirty.
        String selectHintFallback = null;
        boolean viewModelObservableCurVIPItemVidIs3;
        Drawable leftIconDrawable;
        Drawable rightIconDrawable;
        boolean viewModelObservableCurVIPItemNotNull;
        VIPPackageEntity.ArylistBean viewModelObservableCurVIPItemGet;
        String viewModelObservableCurVIPItemPrice;
        boolean viewModelObservableCurVIPItemVidIs5;
        BindingCommand viewModelEvent2PayCommand;
        boolean viewModelObservableCurVIPItemPriceIsNull;
        String viewModelObservableIndexViptimeTips;
        BindingCommand viewModelEvent5ToTeamService;
        String viewModelObservableIndexUserIcon;
        String viewModelObservableIndexNickname;
        boolean viewModelObservableCurVIPItemVidIs2;
        BindingCommand viewModelEvent3SelectRuleCommand;
        BindingCommand viewModelEvent4AgreementCommand;
        String referralRewardText;
        ObservableField<VIPPackageEntity.ArylistBean> viewModelObservableCurVIPItem;
        int viewModelObservableCurVIPItemVid;
        String searchLimitText;
        int limitRowVisibility;

        // Bits above 0x10 are only ever set in this local copy to steer later branches in the same
        // pass, and they never reach mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // The four commands are read only when the view model changed or everything was
            // invalidated; with a null view model all four stay null.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                // read viewModel.agreementCommand
                viewModelEvent4AgreementCommand = viewModel.agreementCommand;
                // read viewModel.pickProvinceCommand
                viewModelEvent5ToTeamService = viewModel.pickProvinceCommand;
                // read viewModel.payCommand
                viewModelEvent2PayCommand = viewModel.payCommand;
                // read viewModel.ruleCommand
                viewModelEvent3SelectRuleCommand = viewModel.ruleCommand;
            } else {
                viewModelEvent4AgreementCommand = null;
                viewModelEvent3SelectRuleCommand = null;
                viewModelEvent5ToTeamService = null;
                viewModelEvent2PayCommand = null;
            }
            // Mask 0x19 is myIndex, the view model or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField<MyIndexEntity> viewModelObservableIndex;
                if (viewModel != null) {
                    // read viewModel.myIndex
                    viewModelObservableIndex = viewModel.myIndex;
                } else {
                    viewModelObservableIndex = null;
                }
                // Points slot 0 at the current myIndex field, so a replaced view model moves the
                // listener to the new field, and null removes it.
                updateRegistration(0, viewModelObservableIndex);
                MyIndexEntity viewModelObservableIndexGet;
                if (viewModelObservableIndex != null) {
                    // read viewModel.myIndex.get()
                    viewModelObservableIndexGet = viewModelObservableIndex.get();
                } else {
                    viewModelObservableIndexGet = null;
                }
                // A null index entity, or a null view model, leaves avatar URI, nickname and VIP
                // time tips null, and those nulls are still written at 615.
                if (viewModelObservableIndexGet != null) {
                    viewModelObservableIndexViptimeTips = viewModelObservableIndexGet.getViptime_tips();
                    viewModelObservableIndexUserIcon = viewModelObservableIndexGet.getUser_icon();
                    viewModelObservableIndexNickname = viewModelObservableIndexGet.getNickname();
                } else {
                    viewModelObservableIndexNickname = null;
                    viewModelObservableIndexViptimeTips = null;
                    viewModelObservableIndexUserIcon = null;
                }
            } else {
                viewModelObservableIndexNickname = null;
                viewModelObservableIndexViptimeTips = null;
                viewModelObservableIndexUserIcon = null;
            }
            long curVIPItemDirty = dirtyFlags & 0x1aL;
            if (curVIPItemDirty != 0L) {
                if (viewModel != null) {
                    // read viewModel.selectedPackage
                    viewModelObservableCurVIPItem = viewModel.selectedPackage;
                } else {
                    viewModelObservableCurVIPItem = null;
                }
                // Slot 1 follows selectedPackage the same way slot 0 follows myIndex.
                updateRegistration(1, viewModelObservableCurVIPItem);
                if (viewModelObservableCurVIPItem != null) {
                    // read viewModel.selectedPackage.get()
                    viewModelObservableCurVIPItemGet = viewModelObservableCurVIPItem.get();
                } else {
                    viewModelObservableCurVIPItemGet = null;
                }
                // With no selected package, price is null and vid is 0; that vid then leads to the
                // empty region text and a visible price row below.
                if (viewModelObservableCurVIPItemGet != null) {
                    viewModelObservableCurVIPItemPrice = viewModelObservableCurVIPItemGet.getPrice();
                    viewModelObservableCurVIPItemVid = viewModelObservableCurVIPItemGet.getVid();
                } else {
                    viewModelObservableCurVIPItemPrice = null;
                    viewModelObservableCurVIPItemVid = 0;
                }
                viewModelObservableCurVIPItemNotNull = viewModelObservableCurVIPItemGet != null;
                if (curVIPItemDirty != 0L) {
                    if (viewModelObservableCurVIPItemNotNull) {
                        // Bit 0x10000000000 records a non-null package and later gates the
                        // level-name title at 515; 0x8000000000 records a null one.
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                viewModelObservableCurVIPItemPriceIsNull = viewModelObservableCurVIPItemPrice == null;
                viewModelObservableCurVIPItemVidIs2 = viewModelObservableCurVIPItemVid == 2;
                viewModelObservableCurVIPItemVidIs5 = viewModelObservableCurVIPItemVid == 5;
                viewModelObservableCurVIPItemVidIs3 = viewModelObservableCurVIPItemVid == 3;
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= viewModelObservableCurVIPItemPriceIsNull ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    // The bits on the else side (0x20, 0x800, 0x800000000, 0x2000000000) are set
                    // only when vid is not 2, and they gate the region hint, daily times, monthly
                    // times and item quota further down.
                    if (viewModelObservableCurVIPItemVidIs2) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 0x400000L | 0x4000000L | 0x1000000000L | 0x4000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x800L | 0x200000L | 0x2000000L | 0x800000000L | 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x80000000000L) != 0L) {
                    if (viewModelObservableCurVIPItemVidIs5) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (viewModelObservableCurVIPItemVidIs5) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // Under 0x800000000, vid 3 sets 0x400 and any other vid sets 0x200, which sends
                // the monthly text through the vid 4 test at 499.
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    if (viewModelObservableCurVIPItemVidIs3) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    dirtyFlags |= viewModelObservableCurVIPItemVidIs3 ? 0x40000L : 0x20000L;
                }
                // Under 0x20, any vid other than 3 sets 0x800000, which lets the vid 4 region text
                // at 585 keep or replace the value built at 567.
                if ((dirtyFlags & 0x20L) != 0L) {
                    if (viewModelObservableCurVIPItemVidIs3) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= viewModelObservableCurVIPItemVidIs3 ? 0x100000000L : 0x80000000L;
                }
                // Under 0x800, any vid other than 3 sets 0x200000000, which selects the vid 4 or
                // default daily text at 508.
                if ((dirtyFlags & 0x800L) != 0L) {
                    if (viewModelObservableCurVIPItemVidIs3) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // INVISIBLE keeps the layout space of the hidden rows; this value is applied to
                // both rewardView and dailyContainer at 630 and 634.
                limitRowVisibility = viewModelObservableCurVIPItemVidIs2 ? View.INVISIBLE : View.VISIBLE;
                if (viewModelObservableCurVIPItemVidIs2) {
                    // Both search-limit literals are written to both limitView1 and limitView2.
                    searchLimitText = "20\u6b21/\u5929";
                } else {
                    searchLimitText = "\u641c\u7d22\u4e0d\u9650\u5236";
                }
                // The referral text has only two cases: vid 3 gets the first literal and every
                // other vid, including 0 for no package, gets the second.
                if (viewModelObservableCurVIPItemVidIs3) {
                    referralRewardText = "20%\u63a8\u8350\u5956\u52b1";
                } else {
                    referralRewardText = "30%\u63a8\u8350\u5956\u52b1";
                }
            } else {
                // These defaults are never written to views, because every package write at 626
                // needs a bit from 0x1a, which is clear here.
                viewModelObservableCurVIPItem = null;
                viewModelObservableCurVIPItemGet = null;
                viewModelObservableCurVIPItemPrice = null;
                searchLimitText = null;
                referralRewardText = null;
                viewModelObservableCurVIPItemVidIs3 = false;
                limitRowVisibility = 0;
                viewModelObservableCurVIPItemVid = 0;
                viewModelObservableCurVIPItemVidIs2 = false;
                viewModelObservableCurVIPItemVidIs5 = false;
                viewModelObservableCurVIPItemPriceIsNull = false;
                viewModelObservableCurVIPItemNotNull = false;
            }
            long payTypeDirty = dirtyFlags & 0x1cL;
            if (payTypeDirty != 0L) {
                ObservableInt viewModelObservablePayType;
                if (viewModel != null) {
                    // read viewModel.payType
                    viewModelObservablePayType = viewModel.payType;
                } else {
                    viewModelObservablePayType = null;
                }
                // Slot 2 tracks the payType ObservableInt; its changes arrive in onFieldChange as
                // case 2.
                updateRegistration(2, viewModelObservablePayType);
                int viewModelObservablePayTypeGet;
                if (viewModelObservablePayType != null) {
                    // read viewModel.payType.get()
                    viewModelObservablePayTypeGet = viewModelObservablePayType.get();
                } else {
                    // A null payType reads as 0, which matches neither 1 nor 2, so both icons show
                    // the unselected drawable.
                    viewModelObservablePayTypeGet = 0;
                }
                boolean viewModelObservablePayTypeIs1 = viewModelObservablePayTypeGet == 1;
                boolean viewModelObservablePayTypeIs2 = viewModelObservablePayTypeGet == 2;
                if (payTypeDirty != 0L) {
                    dirtyFlags |= viewModelObservablePayTypeIs1 ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1cL) != 0L) {
                    dirtyFlags |= viewModelObservablePayTypeIs2 ? 0x40000000000L : 0x20000000000L;
                }
                // each pay icon shows the drawable 2131231132 when its pay type is chosen, else 2131231166
                Context rightIconContext;
                int rightIconResId;
                // Pay type 1 selects the right icon and pay type 2 selects the left one; the two
                // are never selected together, since one value cannot equal both.
                if (viewModelObservablePayTypeIs1) {
                    rightIconContext = rightIcon.getContext();
                    rightIconResId = 2131231132;
                } else {
                    rightIconContext = rightIcon.getContext();
                    rightIconResId = 2131231166;
                }
                rightIconDrawable = AppCompatResources.getDrawable(rightIconContext, rightIconResId);
                Context leftIconContext;
                int leftIconResId;
                if (viewModelObservablePayTypeIs2) {
                    leftIconContext = leftIcon.getContext();
                    leftIconResId = 2131231132;
                } else {
                    leftIconContext = leftIcon.getContext();
                    leftIconResId = 2131231166;
                }
                leftIconDrawable = AppCompatResources.getDrawable(leftIconContext, leftIconResId);
            } else {
                leftIconDrawable = null;
                rightIconDrawable = null;
            }
        } else {
            // Nothing is dirty, so every local gets a default and none of the write blocks below
            // run.
            searchLimitText = null;
            referralRewardText = null;
            viewModelEvent4AgreementCommand = null;
            viewModelEvent5ToTeamService = null;
            viewModelEvent3SelectRuleCommand = null;
            viewModelEvent2PayCommand = null;
            viewModelObservableIndexUserIcon = null;
            viewModelObservableIndexNickname = null;
            viewModelObservableIndexViptimeTips = null;
            viewModelObservableCurVIPItem = null;
            viewModelObservableCurVIPItemGet = null;
            viewModelObservableCurVIPItemPrice = null;
            leftIconDrawable = null;
            rightIconDrawable = null;
            viewModelObservableCurVIPItemVidIs3 = false;
            limitRowVisibility = 0;
            viewModelObservableCurVIPItemVidIs2 = false;
            viewModelObservableCurVIPItemVid = 0;
            viewModelObservableCurVIPItemVidIs5 = false;
            viewModelObservableCurVIPItemPriceIsNull = false;
            viewModelObservableCurVIPItemNotNull = false;
        }
        String priceText;
        if ((dirtyFlags & 0x1aL) != 0L) {
            // A missing price yields the fixed prefix followed by 0; for example a package with
            // price 68 gives the prefix followed by 68.
            priceText = "\u00a5" + (viewModelObservableCurVIPItemPriceIsNull ? "0" : viewModelObservableCurVIPItemPrice);
        } else {
            priceText = null;
        }
        // Bit 0x2000000000 means vid is not 2; vid 3 gets the first literal and any other vid the
        // second, and vid 2 is filled in at 549.
        String itemQuotaText = (dirtyFlags & 0x2000000000L) != 0L ? viewModelObservableCurVIPItemVidIs3 ? "5000\u6761/\u5929" : "\u4e0d\u9650\u5236\u6570\u91cf" : null;
        boolean viewModelObservableCurVIPItemVidIs4;
        String dailyTimesText;
        String monthlyTimesText;
        String benefitTitleText;
        // Runs when the package is non-null or any of the vid-not-2-and-not-3 bits was set, and
        // reads selectedPackage again, since the locals above may be defaults when the package
        // group was not dirty.
        if ((dirtyFlags & 0x10200800200L) != 0L) {
            if (viewModel != null) {
                viewModelObservableCurVIPItem = viewModel.selectedPackage;
            }
            // Registering slot 1 again with the same observable leaves the listener in place.
            updateRegistration(1, viewModelObservableCurVIPItem);
            if (viewModelObservableCurVIPItem != null) {
                viewModelObservableCurVIPItemGet = viewModelObservableCurVIPItem.get();
            }
            if ((dirtyFlags & 0x200800200L) != 0L) {
                if (viewModelObservableCurVIPItemGet != null) {
                    viewModelObservableCurVIPItemVid = viewModelObservableCurVIPItemGet.getVid();
                }
                // vid 4 is tested only here; it splits the daily, monthly and region texts for
                // packages whose vid is neither 2 nor 3.
                viewModelObservableCurVIPItemVidIs4 = viewModelObservableCurVIPItemVid == 4;
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    dirtyFlags |= viewModelObservableCurVIPItemVidIs4 ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    dirtyFlags |= viewModelObservableCurVIPItemVidIs4 ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    if (viewModelObservableCurVIPItemVidIs4) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // For any vid other than 2 or 3, vid 4 gets one daily literal and every other vid
                // another.
                dailyTimesText = (dirtyFlags & 0x200000000L) != 0L ? viewModelObservableCurVIPItemVidIs4 ? "3\u6b21/\u5929" : "5\u6b21/\u5929" : null;
                // Monthly text follows the same split as daily: vid 4 gets one literal and every
                // other vid outside 2 and 3 gets the other.
                monthlyTimesText = (dirtyFlags & 0x200L) != 0L ? viewModelObservableCurVIPItemVidIs4 ? "10\u6b21/\u6708" : "99\u6b21/\u6708" : null;
            } else {
                monthlyTimesText = null;
                dailyTimesText = null;
                viewModelObservableCurVIPItemVidIs4 = false;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                String viewModelObservableCurVIPItemLevelName;
                if (viewModelObservableCurVIPItemGet != null) {
                    viewModelObservableCurVIPItemLevelName = viewModelObservableCurVIPItemGet.getLevel_name();
                } else {
                    viewModelObservableCurVIPItemLevelName = null;
                }
                // Joins the package level name with a fixed suffix; the shared suffix also appears
                // in the fallback at 552.
                benefitTitleText = viewModelObservableCurVIPItemLevelName + "-\u4f1a\u5458\u6743\u76ca";
            } else {
                benefitTitleText = null;
            }
        } else {
            benefitTitleText = null;
            monthlyTimesText = null;
            dailyTimesText = null;
            viewModelObservableCurVIPItemVidIs4 = false;
        }
        // vid 3 overrides monthly text here; when 0x800000000 is clear (vid 2) the text is null
        // and is replaced at 561.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModelObservableCurVIPItemVidIs3) {
                monthlyTimesText = "5\u6b21/\u6708";
            }
        } else {
            monthlyTimesText = null;
        }
        // vid 3 overrides daily text here; vid 2 clears it, and 562 supplies vid 2's own literal.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModelObservableCurVIPItemVidIs3) {
                dailyTimesText = "2\u6b21/\u5929";
            }
        } else {
            dailyTimesText = null;
        }
        long curVIPItemFlags = dirtyFlags & 0x1aL;
        if (curVIPItemFlags != 0L) {
            // vid 2 is the only case that sets this quota literal, overriding the null left at
            // 477.
            if (viewModelObservableCurVIPItemVidIs2) {
                itemQuotaText = "100\u6761/\u5929";
            }
            // A null package gets a fixed title instead of the level-name title.
            if (!viewModelObservableCurVIPItemNotNull) {
                benefitTitleText = "\u65d7\u8230\u7248-\u4f1a\u5458\u6743\u76ca";
            }
        } else {
            benefitTitleText = null;
            itemQuotaText = null;
        }
        String monthlyQuotaText;
        String dailyQuotaText;
        if (curVIPItemFlags != 0L) {
            // Final merge: vid 2 has its own monthly and daily literals, and every other vid uses
            // the texts built above.
            monthlyQuotaText = viewModelObservableCurVIPItemVidIs2 ? "\u65e0" : monthlyTimesText;
            dailyQuotaText = viewModelObservableCurVIPItemVidIs2 ? "1\u6b21/\u5929" : dailyTimesText;
        } else {
            dailyQuotaText = null;
            monthlyQuotaText = null;
        }
        // Bit 0x80000000000 is set only for vids other than 2, 3 and 4: vid 5 gets one region
        // literal and every other such vid, including 0, gets an empty string.
        long regionFlags = dirtyFlags & 0x80000000000L;
        String regionText;
        if (regionFlags != 0L) {
            viewModelObservableCurVIPItemVidIs5 = viewModelObservableCurVIPItemVid == 5;
            if (regionFlags != 0L) {
                dirtyFlags |= viewModelObservableCurVIPItemVidIs5 ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (viewModelObservableCurVIPItemVidIs5) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            regionText = viewModelObservableCurVIPItemVidIs5 ? "\u5168\u56fd" : "";
        } else {
            regionText = null;
        }
        // vid 4 gets the same region literal as vid 5; when 0x800000 is clear (vid 2 or 3) the
        // value is cleared here.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModelObservableCurVIPItemVidIs4) {
                regionText = "\u5168\u56fd";
            }
        } else {
            regionText = null;
        }
        // vid 3 gets its own hint literal; when 0x20 is clear (vid 2) the region is null, since
        // vid 2 uses the literal at 600.
        if ((dirtyFlags & 0x20L) != 0L) {
            if (viewModelObservableCurVIPItemVidIs3) {
                regionText = "\u8bf7\u9009\u62e9\uff08\u9650\u90095\u4e2a\uff09";
            }
        } else {
            regionText = null;
        }
        long selectFlags = dirtyFlags & 0x1aL;
        // Only vid 2 gets this hint literal; every other vid uses regionText, and the result is
        // written to teamServiceText alongside its click command.
        String selectHintText = selectFlags != 0L ? viewModelObservableCurVIPItemVidIs2 ? "\u8bf7\u9009\u62e9\uff08\u9650\u90091\u4e2a\uff09" : regionText : selectHintFallback;
        // Bit 0x200000000000 means vid is not 5, so this starts true only for vid 0; 605 then adds
        // vid 5. The row is visible for vid 0 or 5 and INVISIBLE for every other vid.
        boolean priceRowShown = (dirtyFlags & 0x200000000000L) != 0L && viewModelObservableCurVIPItemVid == 0;
        int priceRowVisibility;
        if (selectFlags != 0L) {
            if (viewModelObservableCurVIPItemVidIs5) {
                priceRowShown = true;
            }
            if (selectFlags != 0L) {
                dirtyFlags |= priceRowShown ? 0x100000L : 0x80000L;
            }
            priceRowVisibility = priceRowShown ? View.VISIBLE : View.INVISIBLE;
        } else {
            // 0 equals View.VISIBLE, but it is never applied, since 636 needs the same 0x1a bits.
            priceRowVisibility = 0;
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            // The avatar URI, nickname and VIP time tips are written together whenever myIndex,
            // the view model or everything changed.
            CircleImageBinding.setCircleImageUri(this.avatarImage, viewModelObservableIndexUserIcon, 0);
            TextViewBindingAdapter.setText(this.nicknameText, viewModelObservableIndexNickname);
            TextViewBindingAdapter.setText(this.vipTimeTipsText, viewModelObservableIndexViptimeTips);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // Rebinding the click commands only on view model bits means a new view model replaces
            // all four handlers at once.
            ViewAdapter.onClickCommand(this.upgradeButton, viewModelEvent3SelectRuleCommand, false);
            ViewAdapter.onClickCommand(this.renewButton, viewModelEvent2PayCommand, false);
            ViewAdapter.onClickCommand(this.agreementText, viewModelEvent4AgreementCommand, false);
            ViewAdapter.onClickCommand(this.teamServiceText, viewModelEvent5ToTeamService, false);
        }
        // All package-derived values are written in one block, so a change of selectedPackage
        // refreshes every dependent view, not just those whose text changed.
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.levelNameView, benefitTitleText);
            TextViewBindingAdapter.setText(this.limitView1, searchLimitText);
            TextViewBindingAdapter.setText(this.limitView2, searchLimitText);
            this.rewardView.setVisibility(limitRowVisibility);
            TextViewBindingAdapter.setText(this.dailyLimitView, referralRewardText);
            TextViewBindingAdapter.setText(this.dailyCountView, itemQuotaText);
            TextViewBindingAdapter.setText(this.quotaView, dailyQuotaText);
            this.dailyContainer.setVisibility(limitRowVisibility);
            TextViewBindingAdapter.setText(this.tagContainer, monthlyQuotaText);
            this.priceView.setVisibility(priceRowVisibility);
            TextViewBindingAdapter.setText(this.priceLabel, priceText);
            TextViewBindingAdapter.setText(this.teamServiceText, selectHintText);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // The icons are refreshed on pay type, view model or full invalidation bits, and use
            // the drawables resolved at 433 and 443.
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftIconDrawable);
        }
        // Bit 0x10 is set only by invalidateAll, so the two-column grid layout manager is
        // installed on the first pass and on later full invalidations only.
        if ((dirtyFlags & 0x10L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
        }
    }
    /* flag mapping
        flag 0 (0x1L): myIndex
        flag 1 (0x2L): selectedPackage
        flag 2 (0x4L): payType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
