/*
 * Data Binding class for the profile screen. It maps sixteen views from the inflated layout,
 * watches the view model's myIndex ObservableField, and copies that entity's avatar, nickname,
 * level name, phone label, first order picture and first banner into views. setViewModel and field
 * change callbacks set dirty bits and request a rebind. executeBindings then snapshots and clears
 * the bits, refills view values when any of bits 0 to 2 is set, and reattaches click commands only
 * when the view model changed or a full rebind is due. Flag updates happen under the instance
 * lock.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.MyIndexEntity;
import com.fendato.superengine.ui.my.MyViewModel;

import java.util.List;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class MyIndexBinding extends MyIndexBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView actionImage;
    public final ImageView avatarImage;
    public final ImageView bannerImage;
    public final LinearLayout bannerLayout;
    public final ImageView levelIcon;
    public final TextView levelText;
    public final LinearLayout messageLayout;
    public final TextView nicknameText;
    public final LinearLayout orderLayout;
    public final TextView phoneText;
    public final LinearLayout rootLayout;
    public final LinearLayout settingLayout;
    // bit 0: myIndex changed, bit 1: viewModel changed, bit 2: full rebind
    public long dirtyFlags = -1;
    public final LinearLayout walletLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only bit 2, which both the view-value mask 7 and the click mask 6
            // include.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means changes that arrive during the rebind set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyViewModel myViewModel = this.viewModel;
        // Any of bits 0 to 2 means view values must be recomputed. With none set, every local
        // below stays null or false.
        long indexFlags = 7 & dirtyFlags;
        boolean isShowPhone;
        String bannerImageUrl;
        BindingCommand vipCommand;
        BindingCommand superGuideCommand;
        String username;
        String userIcon;
        String levelName;
        BindingCommand editProfileCommand;
        String nickname;
        String topImageUrl;
        BindingCommand messageCommand;
        Drawable levelIconDrawable;
        BindingCommand feedbackCommand;
        BindingCommand inviteCommand;
        BindingCommand contactServiceCommand;
        BindingCommand settingCommand;
        BindingCommand contactsCommand;
        if (indexFlags != 0) {
            // Commands are read only for a view model change or a full rebind (6 = bits 1 and 2).
            // A myIndex-only change (bit 0) leaves them null, but the click block below is then
            // skipped as well.
            if ((6 & dirtyFlags) != 0 && myViewModel != null) {
                editProfileCommand = myViewModel.editProfileCommand;
                superGuideCommand = myViewModel.superGuideCommand;
                contactsCommand = myViewModel.contactsCommand;
                messageCommand = myViewModel.messageCommand;
                settingCommand = myViewModel.settingCommand;
                contactServiceCommand = myViewModel.contactServiceCommand;
                inviteCommand = myViewModel.inviteCommand;
                feedbackCommand = myViewModel.feedbackCommand;
                vipCommand = myViewModel.vipCommand;
            } else {
                settingCommand = null;
                contactServiceCommand = null;
                inviteCommand = null;
                feedbackCommand = null;
                contactsCommand = null;
                messageCommand = null;
                vipCommand = null;
                superGuideCommand = null;
                editProfileCommand = null;
            }
            ObservableField<MyIndexEntity> observableIndex = myViewModel != null ? myViewModel.myIndex : null;
            // Listener slot 0 is pointed at the current view model's myIndex field on each pass,
            // so a later change to it calls onFieldChange with localFieldId 0.
            updateRegistration(0, observableIndex);
            // A missing view model, field or entity all lead to the same empty state: null strings
            // and read status 0.
            MyIndexEntity myIndexEntity = observableIndex != null ? observableIndex.get() : null;
            List<MyIndexEntity.BannersBean> orderBannerImages;
            int readStatus;
            List<MyIndexEntity.BannersBean> bannerImages;
            if (myIndexEntity != null) {
                orderBannerImages = myIndexEntity.getOrder();
                username = myIndexEntity.getUsername();
                bannerImages = myIndexEntity.getBanners();
                userIcon = myIndexEntity.getUser_icon();
                nickname = myIndexEntity.getNickname();
                levelName = myIndexEntity.getLevel_name();
                readStatus = myIndexEntity.getRead_statu();
            } else {
                readStatus = 0;
                bannerImages = null;
                orderBannerImages = null;
                username = null;
                userIcon = null;
                nickname = null;
                levelName = null;
            }
            // Only the first order picture is shown; an empty list shows none.
            MyIndexEntity.BannersBean top = orderBannerImages != null && !orderBannerImages.isEmpty() ? orderBannerImages.get(0) : null;
            // A null username hides the number, and any non-null value, even an empty one, counts
            // as present.
            isShowPhone = username != null;
            boolean isShowOrderLayout = readStatus == 0;
            if (indexFlags != 0) {
                // The choice is recorded as bit 4 (show) or bit 3 (hide), and the label text below
                // is built only when bit 4 is set.
                dirtyFlags |= isShowPhone ? 16 : 8;
            }
            if ((7 & dirtyFlags) != 0) {
                // Bit 6 records read status 0, and bit 5 records any other status.
                dirtyFlags |= isShowOrderLayout ? 64 : 32;
            }
            // Same rule for the banner list.
            MyIndexEntity.BannersBean banner = bannerImages != null && !bannerImages.isEmpty() ? bannerImages.get(0) : null;
            topImageUrl = top != null ? top.getUrl() : null;
            // Read status 0 picks my_bell, and any other value, for example 1, picks
            // my_bell_unread.
            levelIconDrawable = AppCompatResources.getDrawable(this.levelIcon.getContext(), isShowOrderLayout ? R.drawable.my_bell : R.drawable.my_bell_unread);
            bannerImageUrl = banner != null ? banner.getUrl() : null;
        } else {
            isShowPhone = false;
            bannerImageUrl = null;
            settingCommand = null;
            topImageUrl = null;
            contactServiceCommand = null;
            inviteCommand = null;
            feedbackCommand = null;
            levelIconDrawable = null;
            contactsCommand = null;
            levelName = null;
            vipCommand = null;
            username = null;
            userIcon = null;
            nickname = null;
            superGuideCommand = null;
            editProfileCommand = null;
            messageCommand = null;
        }
        String phoneLabel;
        // With username "abc", bit 4 is set and the label becomes the fixed prefix followed by
        // abc.
        if ((16 & dirtyFlags) != 0) {
            phoneLabel = "手机号：" + username;
        } else {
            phoneLabel = null;
        }
        long refreshFlags = 7 & dirtyFlags;
        // When a refresh is due but the number is hidden, the label is the empty string rather
        // than null, so the old text is replaced. With no refresh, the label stays null and is not
        // applied.
        if (refreshFlags != 0) {
            if (!isShowPhone) {
                phoneLabel = "";
            }
        } else {
            phoneLabel = null;
        }
        if (refreshFlags != 0) {
            // Every view value is reapplied on any refresh, so a view-model-only change also
            // reloads the images and texts.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.topImage, topImageUrl, R.drawable.my_top_placeholder);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.bannerImage, bannerImageUrl, R.drawable.my_banner_placeholder);
            ImageViewBindingAdapter.setImageDrawable(this.levelIcon, levelIconDrawable);
            CircleImageBinding.setCircleImageUri(this.avatarImage, userIcon, R.drawable.my_avatar_placeholder);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
            TextViewBindingAdapter.setText(this.levelText, levelName);
            TextViewBindingAdapter.setText(this.phoneText, phoneLabel);
        }
        // After setViewModel(null), the commands above stayed null, so this block clears every
        // click command.
        if ((6 & dirtyFlags) != 0) {
            // Commands are wired to views by position as listed here, and inviteCommand serves
            // both orderLayout and bannerImage.
            ViewAdapter.onClickCommand(this.topImage, vipCommand, false);
            ViewAdapter.onClickCommand(this.orderLayout, inviteCommand, false);
            ViewAdapter.onClickCommand(this.walletLayout, contactServiceCommand, false);
            ViewAdapter.onClickCommand(this.messageLayout, feedbackCommand, false);
            ViewAdapter.onClickCommand(this.settingLayout, contactsCommand, false);
            ViewAdapter.onClickCommand(this.bannerImage, inviteCommand, false);
            ViewAdapter.onClickCommand(this.actionImage, settingCommand, false);
            ViewAdapter.onClickCommand(this.levelIcon, messageCommand, false);
            ViewAdapter.onClickCommand(this.bannerLayout, editProfileCommand, false);
            ViewAdapter.onClickCommand(this.superGuideLayout, superGuideCommand, false);
        }
    }

    static {
        // Only the badge is looked up by id, into slot 15, and the other slots come from
        // mapBindings' own lookup of the layout.
        viewsWithIds.put(R.id.my_badge, 15);
    }

    public MyIndexBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array that the private constructor indexes from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private MyIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0 for myIndex. Views 4, 1 and 15 are handed to the base
        // class rather than stored here.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[15]);
        this.topImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderLayout = (LinearLayout) bindings[10];
        this.orderLayout.setTag(null);
        this.walletLayout = (LinearLayout) bindings[11];
        this.walletLayout.setTag(null);
        this.messageLayout = (LinearLayout) bindings[12];
        this.messageLayout.setTag(null);
        this.settingLayout = (LinearLayout) bindings[13];
        this.settingLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[14];
        this.bannerImage.setTag(null);
        this.actionImage = (ImageView) bindings[2];
        this.actionImage.setTag(null);
        this.levelIcon = (ImageView) bindings[3];
        this.levelIcon.setTag(null);
        this.avatarImage = (ImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.nicknameText = (TextView) bindings[6];
        this.nicknameText.setTag(null);
        this.levelText = (TextView) bindings[7];
        this.levelText.setTag(null);
        this.phoneText = (TextView) bindings[8];
        this.phoneText.setTag(null);
        this.bannerLayout = (LinearLayout) bindings[9];
        this.bannerLayout.setTag(null);
        this.superGuideLayout.setTag(null);
        setRootTag(root);
        // The first full rebind is requested only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableIndex((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelObservableIndex(ObservableField<MyIndexEntity> observableField, int fieldId) {
        // Only field id 0 marks myIndex dirty (bit 0). Returning true tells the caller a rebind is
        // needed, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the only id accepted here and goes to setViewModel, and any other id
        // returns false.
        if (3 != variableId) {
            return false;
        }
        setViewModel((MyViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(MyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 reattaches the click commands and, through mask 7, also recomputes all view
            // values.
            this.dirtyFlags |= 2;
        }
        // Notifies listeners of property 3, the same id setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
