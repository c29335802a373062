/*
 * Binds one VIP package list item to its row views, a RelativeLayout holding a LinearLayout and
 * several TextViews, using the Android data binding runtime. A 64-bit dirty mask shared under the
 * object's lock records what changed. setObj or invalidateAll sets a low bit and requests a
 * rebind, and executeBindings later copies and clears the mask. It then derives texts, colours,
 * drawables and visibilities from the bean's fields and its selected and enable states, and writes
 * them all to the views in one final pass. The constructor must run mapBindings before any view
 * field is used.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fendato.superengine.entity.VIPPackageEntity;

public class VipPackageItemBinding extends PackageItemBindingBase {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings locates every view from its binding tag alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView7;
    public final TextView mboundView8;
    /**
     * Starts with every bit set, so a pending rebind is reported at once; the constructor's
     * invalidateAll then narrows it to bit 2.
     */
    public long mDirtyFlags = -1L;

    public VipPackageItemBinding(DataBindingComponent component, View root) {
        // mapBindings returns the 9 tagged views of the layout in index order; the private
        // constructor below casts each slot to its known view type.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private VipPackageItemBinding(DataBindingComponent component, View root, Object objects[]) {
        // The views at indexes 5 and 6 go to the base class, which holds the tvTime and tvPrePrice
        // fields used below; the 0 means no observable fields are tracked.
        super(component, root, 0, (TextView) objects[6], (AppCompatTextView) objects[5]);
        mboundView0 = (RelativeLayout) objects[0];
        // The binding tags were only needed by mapBindings to find the views, so each one is
        // cleared once its view is stored.
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) objects[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) objects[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) objects[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) objects[4];
        mboundView4.setTag(null);
        mboundView7 = (TextView) objects[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView) objects[8];
        mboundView8.setTag(null);
        tvTime.setTag(null);
        tvPrePrice.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run a full pass even before setObj is called; with a
        // null bean, vid 0 and dis_status 0 give a hidden VIP tag and a hidden original price.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that executeBindings and setObj use, so a
        // concurrent change cannot be missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is one of the two bits (mask 3) that executeBindings treats as "the bean may
            // have changed", so everything is recomputed.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared atomically; a setObj that arrives during the rest of this
        // method sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the bean from the base class's obj field once, so every derived value in this pass
        // comes from the same object.
        VIPPackageEntity.ArylistBean bean = obj;
        long objDirty = dirtyFlags & 3L;
        int tagVisibility = 0;
        int noDiscount;
        boolean selected;
        int prePriceVisibility;
        String recomText;
        int isSelected;
        int vid;
        String levelName;
        int prePriceColor;
        String priceText;
        int recomVisibility;
        int vipTagVisibility;
        Drawable itemBackground;
        String prePriceText;
        int timeColor;
        String timeText;
        // Each dirty-flag bit marks a value that has to be recomputed below.
        if (objDirty != 0L) {
            int disStatus;
            int dayLimit;
            String origPrice;
            String recomRatio;
            String price;
            // A null bean falls back to nulls, zeros and false, so the string concatenations below
            // still run and produce text.
            if (bean != null) {
                vid = bean.getVid();
                disStatus = bean.getDis_status();
                dayLimit = bean.getDay_limit();
                selected = bean.isSelected();
                origPrice = bean.getOrig_price();
                recomRatio = bean.getRecom_ratio();
                price = bean.getPrice();
                levelName = bean.getLevel_name();
            } else {
                origPrice = null;
                recomRatio = null;
                price = null;
                levelName = null;
                selected = false;
                vid = 0;
                dayLimit = 0;
                disStatus = 0;
            }
            if (objDirty != 0L) {
                if (selected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            int isVid5;
            if (vid == 5) {
                isVid5 = 1;
            } else {
                isVid5 = 0;
            }
            if (disStatus == 0) {
                noDiscount = 1;
            } else {
                noDiscount = 0;
            }
            int isWeek;
            if (dayLimit == 7) {
                isWeek = 1;
            } else {
                isWeek = 0;
            }
            if (selected) {
                isSelected = 1;
            } else {
                isSelected = 0;
            }
            String origPriceText = "原价" + origPrice;
            recomText = "推荐奖励" + recomRatio;
            priceText = price + "元";
            if ((dirtyFlags & 3L) != 0L) {
                // Records whether vid is 5; vid 5 alone shows the VIP tag view, because visibility
                // 0 is VISIBLE and 8 is GONE.
                dirtyFlags |= isVid5 != 0 ? 8192L : 4096L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (noDiscount != 0) {
                    // A dis_status of 0 counts as no discount. It marks the vid-4 tag check
                    // (0x8000), the no-discount tag background (0x200000) and the fixed-text
                    // branch; the discount branch instead marks the plain background (0x100000)
                    // and the bean's dis_tag lookup (0x10000000).
                    dirtyFlags = dirtyFlags | 0x8000L | 0x200000L | 0x8000000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000L | 0x4000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isWeek != 0 ? 8L : 4L;
            }
            // Selection marks which colour and drawable groups are needed: unselected items mark
            // the enable-dependent lookups further down, and selected items later override them
            // with fixed resources.
            if ((dirtyFlags & 3L) != 0L) {
                long selectedFlags;
                long extraFlag;
                if (isSelected != 0) {
                    selectedFlags = dirtyFlags | 0x20L | 0x200000000L | 0x2000000000L | 0x8000000000L | 0x80000000000L;
                    extraFlag = 35184372088832L;
                } else {
                    selectedFlags = dirtyFlags | 0x10L | 0x100000000L | 0x1000000000L | 0x4000000000L | 0x40000000000L;
                    extraFlag = 17592186044416L;
                }
                dirtyFlags = selectedFlags | extraFlag;
            }
            // On the discount path, an unselected item also needs the enable-dependent plain tag
            // background (0x40000).
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (isSelected != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // On the no-discount path, an unselected item needs the enable-dependent background
            // (0x400000000000).
            if ((dirtyFlags & 0x200000L) != 0L) {
                if (isSelected != 0) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            boolean noRecom;
            if (recomRatio != null) {
                // Only the exact string "0%" hides the recommendation text; for example "10%"
                // keeps it VISIBLE and null keeps it visible too.
                noRecom = recomRatio.equals("0%");
            } else {
                noRecom = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noRecom ? 128L : 64L;
            }
            vipTagVisibility = isVid5 != 0 ? 0 : 8;
            prePriceVisibility = noDiscount != 0 ? 8 : 0;
            // A day_limit of exactly 7 picks the first text; any other value, including 0 for a
            // null bean, picks the second.
            timeText = isWeek != 0 ? "7天有效期" : "1年有效期，";
            TextView timeView;
            int timeColorId;
            if (isSelected != 0) {
                timeView = tvTime;
                timeColorId = 2131099723;
            } else {
                timeView = tvTime;
                timeColorId = 2131099734;
            }
            // Time and original-price colours depend only on selection, using the same pair of
            // colour resources for both views.
            timeColor = getColorFromResource(timeView, timeColorId);
            if (isSelected != 0) {
                prePriceColor = getColorFromResource(tvPrePrice, 2131099723);
            } else {
                prePriceColor = getColorFromResource(tvPrePrice, 2131099734);
            }
            // The whole row's background swaps between two drawables depending on selection alone.
            itemBackground = AppCompatResources.getDrawable(mboundView1.getContext(), isSelected != 0 ? 2131230854 : 2131230843);
            prePriceText = origPriceText + "元";
            recomVisibility = noRecom ? 8 : 0;
        } else {
            itemBackground = null;
            levelName = null;
            timeText = null;
            prePriceText = null;
            priceText = null;
            recomText = null;
            isSelected = 0;
            timeColor = 0;
            vipTagVisibility = 0;
            selected = false;
            recomVisibility = 0;
            vid = 0;
            prePriceColor = 0;
            noDiscount = 0;
            prePriceVisibility = 0;
        }
        // Bit 0x8000 is set only on the no-discount path, so the vid-4 check matters only there;
        // for example vid 4 gives visibility 0, and vid 3 gives 8 (GONE).
        long vid4Dirty = dirtyFlags & 0x8000L;
        int vid4Visibility;
        if (vid4Dirty != 0L) {
            int isVid4;
            if (vid == 4) {
                isVid4 = 1;
            } else {
                isVid4 = 0;
            }
            if (vid4Dirty != 0L) {
                dirtyFlags |= isVid4 != 0 ? 2048L : 1024L;
            }
            if (isVid4 == 0) {
                vid4Visibility = 8;
            } else {
                vid4Visibility = 0;
            }
        } else {
            vid4Visibility = 0;
        }
        Drawable tagBackgroundPlain;
        Drawable vipTagBackground;
        int levelColor;
        Drawable tagBackgroundEnabled;
        int priceColor;
        int recomColor;
        String disTag;
        // The outer mask groups every enable-dependent lookup together with the dis_tag lookup, so
        // the bean is queried only when at least one of them was marked.
        if ((dirtyFlags & 0x441110040100L) != 0L) {
            if ((dirtyFlags & 0x441100040100L) != 0L) {
                boolean enable;
                if (bean != null) {
                    // enable chooses between an active and a greyed resource for each look marked
                    // above, for example the level text colour of an unselected item.
                    enable = bean.isEnable();
                } else {
                    enable = false;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    dirtyFlags |= enable ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x100L) != 0L) {
                    dirtyFlags |= enable ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x40000L) != 0L) {
                    dirtyFlags |= enable ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    dirtyFlags |= enable ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    dirtyFlags |= enable ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x400000000000L) != 0L) {
                    dirtyFlags |= enable ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    if (enable) {
                        recomColor = getColorFromResource(mboundView7, 2131099706);
                    } else {
                        recomColor = getColorFromResource(mboundView7, 2131099725);
                    }
                } else {
                    recomColor = 0;
                }
                if ((dirtyFlags & 0x100L) != 0L) {
                    if (enable) {
                        vipTagBackground = AppCompatResources.getDrawable(mboundView3.getContext(), 2131230833);
                    } else {
                        vipTagBackground = AppCompatResources.getDrawable(mboundView3.getContext(), 2131230831);
                    }
                } else {
                    vipTagBackground = null;
                }
                if ((dirtyFlags & 0x40000L) != 0L) {
                    if (enable) {
                        tagBackgroundPlain = AppCompatResources.getDrawable(mboundView8.getContext(), 2131230855);
                    } else {
                        tagBackgroundPlain = AppCompatResources.getDrawable(mboundView8.getContext(), 2131230845);
                    }
                } else {
                    tagBackgroundPlain = null;
                }
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    if (enable) {
                        levelColor = getColorFromResource(mboundView2, 2131099720);
                    } else {
                        levelColor = getColorFromResource(mboundView2, 2131099725);
                    }
                } else {
                    levelColor = 0;
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    if (enable) {
                        priceColor = getColorFromResource(mboundView4, 2131099720);
                    } else {
                        priceColor = getColorFromResource(mboundView4, 2131099725);
                    }
                } else {
                    priceColor = 0;
                }
                if ((dirtyFlags & 0x400000000000L) != 0L) {
                    if (enable) {
                        tagBackgroundEnabled = AppCompatResources.getDrawable(mboundView8.getContext(), 2131230819);
                    } else {
                        tagBackgroundEnabled = AppCompatResources.getDrawable(mboundView8.getContext(), 2131230845);
                    }
                } else {
                    tagBackgroundEnabled = null;
                }
            } else {
                vipTagBackground = null;
                tagBackgroundEnabled = null;
                tagBackgroundPlain = null;
                priceColor = 0;
                levelColor = 0;
                recomColor = 0;
            }
            // The bean's own discount tag text is read only on the discount path.
            if ((dirtyFlags & 0x10000000L) != 0L && bean != null) {
                disTag = bean.getDis_tag();
            } else {
                disTag = null;
            }
        } else {
            disTag = null;
            vipTagBackground = null;
            tagBackgroundEnabled = null;
            tagBackgroundPlain = null;
            priceColor = 0;
            levelColor = 0;
            recomColor = 0;
        }
        long bindDirty = dirtyFlags & 3L;
        // For selected items, fixed resources replace the enable-based values computed above, and
        // the tag text is the fixed string when there is no discount.
        if (bindDirty != 0L) {
            if (selected) {
                vipTagBackground = AppCompatResources.getDrawable(mboundView3.getContext(), 2131230833);
            }
            if (noDiscount != 0) {
                // On the no-discount path the tag shows only for vid 4. On the discount path it
                // keeps visibility 0 and shows the bean's dis_tag.
                tagVisibility = vid4Visibility;
            }
            if (noDiscount != 0) {
                disTag = "推荐";
            }
            if (isSelected != 0) {
                priceColor = getColorFromResource(mboundView4, 2131099723);
            }
            if (isSelected != 0) {
                recomColor = getColorFromResource(mboundView7, 2131099706);
            }
            if (isSelected != 0) {
                levelColor = getColorFromResource(mboundView2, 2131099723);
            }
        } else {
            disTag = null;
            vipTagBackground = null;
            priceColor = 0;
            recomColor = 0;
            levelColor = 0;
            tagVisibility = 0;
        }
        // Selected items on the discount path get a fixed tag background. Unselected ones keep the
        // enable-based drawable, and without bit 0x100000 the plain background is unused and
        // cleared.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (isSelected != 0) {
                tagBackgroundPlain = AppCompatResources.getDrawable(mboundView8.getContext(), 2131230855);
            }
        } else {
            tagBackgroundPlain = null;
        }
        Drawable tagBackgroundNoDiscount = (dirtyFlags & 0x200000L) != 0L
                ? isSelected != 0 ? AppCompatResources.getDrawable(mboundView8.getContext(), 2131230855) : tagBackgroundEnabled
                : null;
        // The tag background follows the discount state. For example, with no discount and
        // unselected, it is the enable-dependent drawable picked through bit 0x400000000000.
        Drawable tagBackground = bindDirty != 0L ? noDiscount != 0 ? tagBackgroundNoDiscount : tagBackgroundPlain : null;
        // All views are written only when a bean-level bit was dirty; the locals computed in this
        // pass are never written otherwise.
        if (bindDirty != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView1, itemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, levelName);
            mboundView2.setTextColor(levelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView3, vipTagBackground);
            mboundView3.setVisibility(vipTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, priceText);
            mboundView4.setTextColor(priceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, recomText);
            mboundView7.setTextColor(recomColor);
            mboundView7.setVisibility(recomVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView8, tagBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView8, disTag);
            mboundView8.setVisibility(tagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTime, timeText);
            tvTime.setTextColor(timeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvPrePrice, prePriceText);
            tvPrePrice.setTextColor(prePriceColor);
            tvPrePrice.setVisibility(prePriceVisibility);
        }
    }

    @Override
    public void setObj(VIPPackageEntity.ArylistBean Obj) {
        // The field is set before the dirty bit, so any pass that sees the bit also reads the new
        // bean.
        this.obj = Obj;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies listeners of variable id 1, the id that setVariable accepts, then asks the
        // runtime to schedule executeBindings rather than binding immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException from the cast.
        if (1 == variableId) {
            setObj((VIPPackageEntity.ArylistBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
