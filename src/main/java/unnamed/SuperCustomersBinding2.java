/*
 * Binds a SuperCustomersViewModel to a customer-search screen. Twelve observables on the view
 * model drive the text, visibility, backgrounds and text colors of the views, and the view model's
 * BindingCommand objects become click handlers. Changes come in through onFieldChange or
 * setViewModel, which only set bits in dirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and re-reads each observable
 * whose bit is set. It then re-registers a listener with updateRegistration, derives display
 * values, and pushes them to the views. The constructor has to end with invalidateAll so that the
 * first pass writes every view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.BDLocationEntity;
import com.fendato.superengine.ui.home.SuperCustomersViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Adds its own view references to the ones handed to SuperCustomersBinding and keeps two 64-bit
 * change masks, both guarded by synchronized(this). Every write to the views happens in
 * executeBindings. The other overrides only set mask bits, so any number of changes between frames
 * folds into one pass.
 */
public class SuperCustomersBinding2 extends SuperCustomersBinding {

    // Bits 0x1-0x800 track the observed fields, 0x1000 the view model and 0x2000 a full rebind.
    public long dirtyFlags = -1;

    /**
     * Second mask of pending-change bits, cleared by invalidateAll and by each executeBindings
     * pass. After construction the field itself stays zero. Inside a pass its local copy collects
     * branch bits, and its 0x10 bit decides whether the generated-count text is built.
     */
    public long dirtyFlagsExtra = -1;

    
    /**
     * Root view of the layout, taken from binding slot 0. Its binding tag is cleared in the
     * constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    
    
    /**
     * Slot 10. Its visibility follows sameCityVisibility, so it shows only when searchMode equals
     * SUPER_SAME_CITY.
     */
    public final android.widget.LinearLayout timeRangeLayout;
    
    /**
     * Slot 11. Shows the count text built from the size of sameCityPhones, or an empty string when
     * that list is empty.
     */
    public final android.widget.TextView generatedCountText;
    
    /**
     * Slot 12. Clicking it runs the view model's generateCommand.
     */
    public final android.widget.TextView cityPickerText;
    
    /**
     * Slot 13. Clicking it runs locationCommand. It is visible only when searchMode equals
     * SUPER_PERIPHERY, because it uses peripheryVisibility, which is taken before customers mode
     * adjusts isPeriphery.
     */
    public final android.widget.LinearLayout contactsLayout;
    
    /**
     * Slot 14. Shows the town and street of the view model's location, joined with no separator.
     */
    public final android.widget.TextView locationText;
    
    /**
     * Slot 15. It has the same visibility rule as contactsLayout, so it is hidden in customers
     * mode.
     */
    public final android.widget.LinearLayout peripheryLayout;
    
    /**
     * Slot 2. Visible when searchMode is SUPER_CUSTOMERS or SUPER_SAME_CITY, and gone in every
     * other mode.
     */
    public final android.widget.LinearLayout sameCityLayout;
    
    /**
     * Slot 20. Visible in customers and periphery modes, through the same value used for
     * areaFilterLayout.
     */
    public final android.widget.FrameLayout customersFrame;
    
    /**
     * Slot 21. Clicking it runs searchCommand.
     */
    public final android.widget.TextView searchText;
    
    /**
     * Slot 27. Bound only to a click command and never styled.
     */
    public final android.widget.ImageView industryIcon;
    
    /**
     * Slot 28. Bound only to a click command.
     */
    public final android.widget.TextView industryText;
    
    /**
     * Slot 29. Bound only to a click command.
     */
    public final android.widget.ImageView numberFilterIcon;
    
    /**
     * Slot 3. Shows areaLabel, which depends on searchMode and is rewritten only when that mode
     * changes.
     */
    public final android.widget.TextView areaLabelText;
    
    /**
     * Slot 30. Bound only to a click command.
     */
    public final android.widget.TextView numberFilterText;
    
    /**
     * Slot 35. Its background and text color follow telStatusFilter, and clicking it runs
     * telFilterCommand.
     */
    public final android.widget.TextView telFilterText;
    
    /**
     * Slot 36. Its styling follows callStatusFilter, and clicking it runs callFilterCommand.
     */
    public final android.widget.TextView callFilterText;
    
    /**
     * Slot 37. Its styling follows excelStatusFilter, and clicking it runs excelFilterCommand, so
     * the toggle reads and acts on the same pair.
     */
    public final android.widget.TextView contactFilterText;
    
    /**
     * Slot 38. Its styling follows exportStatusFilter, and clicking it runs exportFilterCommand.
     */
    public final android.widget.TextView exportFilterText;
    
    /**
     * Slot 4. Two sources write its text: areaHint when searchMode changes, then selectedArea when
     * that field changes. Clicking it runs areaCommand.
     */
    public final android.widget.TextView regionsText;
    
    /**
     * Slot 5. Shown only in same-city mode.
     */
    public final android.widget.LinearLayout keywordsLayout;
    
    /**
     * Slot 8. Shown only in same-city mode.
     */
    public final android.widget.LinearLayout typeLayout;
    
    /**
     * Slot 9. Shows the text of exportCount, and clicking it runs countCommand.
     */
    public final android.widget.TextView countPickerText;
    

    /**
     * The layout includes no other binding layouts, so mapBindings gets no include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 43 through 56. mapBindings uses this table to find views that
     * have an id but no binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 42 come from views that carry binding tags. Together with these fourteen
        // id-mapped slots they fill the 57-entry array requested by the public constructor.
        sViewsWithIds.put(R.id.ct_magnify_time, 43);
        sViewsWithIds.put(R.id.ct_time_right, 44);
        sViewsWithIds.put(R.id.ct_time_left, 45);
        sViewsWithIds.put(R.id.ct_time_single, 46);
        sViewsWithIds.put(R.id.tv_start_date, 47);
        sViewsWithIds.put(R.id.tv_debit_day, 48);
        sViewsWithIds.put(R.id.ct_time_signal, 49);
        sViewsWithIds.put(R.id.tv_debit_day_tip, 50);
        sViewsWithIds.put(R.id.gp_keywords, 51);
        sViewsWithIds.put(R.id.iv_area, 52);
        sViewsWithIds.put(R.id.swipe_customers, 53);
        sViewsWithIds.put(R.id.root_input_filter, 54);
        sViewsWithIds.put(R.id.tv_vip_limit, 55);
        sViewsWithIds.put(R.id.crv_addition, 56);
    }

    /**
     * Public entry point. mapBindings walks the view tree once and returns an array of 57 views
     * indexed by slot, and the private constructor then reads that array.
     */
    public SuperCustomersBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 12 to the base constructor as the number of local observable ids, which matches cases
     * 0 to 11 in onFieldChange. The remaining arguments hand the base class its views in the order
     * its constructor declares.
     */
    private SuperCustomersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.EditText) bindings[43]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            );
        // Clears the binding tag that mapBindings used to locate each tagged view, leaving the
        // view's tag empty once it is mapped.
        this.areaFilterLayout.setTag(null);
        this.managerLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.timeRangeLayout = (android.widget.LinearLayout) bindings[10];
        this.timeRangeLayout.setTag(null);
        this.generatedCountText = (android.widget.TextView) bindings[11];
        this.generatedCountText.setTag(null);
        this.cityPickerText = (android.widget.TextView) bindings[12];
        this.cityPickerText.setTag(null);
        this.contactsLayout = (android.widget.LinearLayout) bindings[13];
        this.contactsLayout.setTag(null);
        this.locationText = (android.widget.TextView) bindings[14];
        this.locationText.setTag(null);
        this.peripheryLayout = (android.widget.LinearLayout) bindings[15];
        this.peripheryLayout.setTag(null);
        this.sameCityLayout = (android.widget.LinearLayout) bindings[2];
        this.sameCityLayout.setTag(null);
        this.customersFrame = (android.widget.FrameLayout) bindings[20];
        this.customersFrame.setTag(null);
        this.searchText = (android.widget.TextView) bindings[21];
        this.searchText.setTag(null);
        this.industryIcon = (android.widget.ImageView) bindings[27];
        this.industryIcon.setTag(null);
        this.industryText = (android.widget.TextView) bindings[28];
        this.industryText.setTag(null);
        this.numberFilterIcon = (android.widget.ImageView) bindings[29];
        this.numberFilterIcon.setTag(null);
        this.areaLabelText = (android.widget.TextView) bindings[3];
        this.areaLabelText.setTag(null);
        this.numberFilterText = (android.widget.TextView) bindings[30];
        this.numberFilterText.setTag(null);
        this.telFilterText = (android.widget.TextView) bindings[35];
        this.telFilterText.setTag(null);
        this.callFilterText = (android.widget.TextView) bindings[36];
        this.callFilterText.setTag(null);
        this.contactFilterText = (android.widget.TextView) bindings[37];
        this.contactFilterText.setTag(null);
        this.exportFilterText = (android.widget.TextView) bindings[38];
        this.exportFilterText.setTag(null);
        this.regionsText = (android.widget.TextView) bindings[4];
        this.regionsText.setTag(null);
        this.keywordsLayout = (android.widget.LinearLayout) bindings[5];
        this.keywordsLayout.setTag(null);
        this.typeLayout = (android.widget.LinearLayout) bindings[8];
        this.typeLayout.setTag(null);
        this.countPickerText = (android.widget.TextView) bindings[9];
        this.countPickerText.setTag(null);
        this.recyclerView2.setTag(null);
        this.areaDataButton.setTag(null);
        this.firstUserTypeButton.setTag(null);
        this.secondUserTypeButton.setTag(null);
        this.clearButton.setTag(null);
        this.addContactsButton.setTag(null);
        this.allDataButton.setTag(null);
        this.exportButton.setTag(null);
        this.cateringButton.setTag(null);
        this.beautyButton.setTag(null);
        this.toyButton.setTag(null);
        this.tobaccoButton.setTag(null);
        this.keywordDataButton.setTag(null);
        this.radius3kmButton.setTag(null);
        this.radius5kmButton.setTag(null);
        this.radius8kmButton.setTag(null);
        this.radius10kmButton.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Forces a complete refresh. Every data mask tested in executeBindings includes 0x2000, so one
     * bit is enough to rerun all blocks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2000L;
                // Resetting the second mask to zero also replaces the -1 it held before the
                // constructor ran.
                dirtyFlagsExtra = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((SuperCustomersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SuperCustomersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        // Notifies listeners of the binding itself with the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableNumber((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableRegions((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableUserType((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObservableExport((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelObservableHotKeywords((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelObservableCall((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelType((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelObservableContact((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCityContactsBookList((ObservableList<String>) object, fieldId);
            case 9 :
                return onChangeViewModelObservableBDLocation((ObservableField<BDLocationEntity>) object, fieldId);
            case 10 :
                return onChangeViewModelObservableKmKeywords((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelObservablePhone((ObservableField<Boolean>) object, fieldId);
        }
        // A true result from any handler makes the base class request a rebind. False means the
        // change is ignored.
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value notification an observable sends when it changes.
     * Any other fieldId returns false. Bit 0x1 belongs to exportCount and gates the text of
     * countPickerText.
     */
    private boolean onChangeViewModelObservableNumber(ObservableField<String> ViewModelObservableNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 belongs to sameCityPhones. Setting it leads executeBindings to recount the list
     * and rewrite generatedCountText.
     */
    private boolean onChangeViewModelCityContactsBookList(ObservableList<String> ViewModelCityContactsBookList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to searchMode, which drives most visibility changes and the area label and
     * hint.
     */
    private boolean onChangeViewModelType(ObservableField<String> ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 belongs to location and gates locationText.
     */
    private boolean onChangeViewModelObservableBDLocation(ObservableField<BDLocationEntity> ViewModelObservableBDLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to callStatusFilter and gates the styling of callFilterText.
     */
    private boolean onChangeViewModelObservableCall(ObservableField<Boolean> ViewModelObservableCall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to exportStatusFilter and gates the styling of exportFilterText.
     */
    private boolean onChangeViewModelObservableExport(ObservableField<Boolean> ViewModelObservableExport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to selectedKeyword and gates the styling of the four category buttons.
     */
    private boolean onChangeViewModelObservableHotKeywords(ObservableField<String> ViewModelObservableHotKeywords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to selectedArea and gates the text that regionsText shows from it.
     */
    private boolean onChangeViewModelObservableRegions(ObservableField<String> ViewModelObservableRegions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 belongs to telStatusFilter and gates the styling of telFilterText.
     */
    private boolean onChangeViewModelObservablePhone(ObservableField<Boolean> ViewModelObservablePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to excelStatusFilter and gates the styling of contactFilterText.
     */
    private boolean onChangeViewModelObservableContact(ObservableField<Boolean> ViewModelObservableContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 belongs to searchRadius and gates the four radius buttons.
     */
    private boolean onChangeViewModelObservableKmKeywords(ObservableField<String> ViewModelObservableKmKeywords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to displayMode and gates the two user-type buttons.
     */
    private boolean onChangeViewModelObservableUserType(ObservableInt ViewModelObservableUserType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. It takes a snapshot of the masks, computes values for each dirty
     * group, and then writes only the views whose group bits are set. Each group mask pairs one
     * field bit with 0x1000 and 0x2000, so a group reruns when its own observable, the view model
     * or a full refresh changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        // The copy and reset happen together under the lock. A change that arrives while this pass
        // runs sets bits in the cleared fields and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlagsExtra = this.dirtyFlagsExtra;
            this.dirtyFlagsExtra = 0;
        }
        // Read once, so the whole pass sees one view model even if setViewModel runs at the same
        // time. When it is null, each group falls back to null, false or 0.
        SuperCustomersViewModel viewModel = this.viewModel;
        // Stays null. countText takes it when the list group is clean, and the count view is not
        // written in that case.
        String unsetText = null;
        boolean isSameCity;
        boolean isCustomers;
        int listEmpty;
        int radius5Color;
        int radius8Color;
        Drawable userTypeOneBackground;
        Drawable toyBackground;
        BindingCommand clearCommand;
        BindingCommand addContactsCommand;
        BindingCommand searchCommand;
        BindingCommand allDataCommand;
        BindingCommand areaDataCommand;
        BindingCommand exportCommand;
        BindingCommand generateCommand;
        String regionsValue;
        int radius3Color;
        String numberValue;
        int beautyColor;
        int userTypeOneColor;
        Drawable exportBackground;
        int cateringColor;
        int toyColor;
        Drawable cateringBackground;
        Drawable beautyBackground;
        int tobaccoColor;
        int callColor;
        Drawable callBackground;
        int peripheryVisibility;
        int sameCityVisibility;
        int managerVisibility;
        int listSize;
        int userTypeTwoColor;
        String addressText;
        Drawable radius3Background;
        int radius10Color;
        Drawable radius10Background;
        Drawable radius8Background;
        int phoneColor;
        BindingCommand areaCommand;
        BindingCommand countCommand;
        int contactColor;
        BindingCommand locationCommand;
        BindingCommand keywordDataCommand;
        int nonManagerVisibility;
        Drawable tobaccoBackground;
        Drawable contactBackground;
        Drawable phoneBackground;
        BindingCommand exportFilterCommand;
        int exportColor;
        Drawable userTypeTwoBackground;
        Drawable radius5Background;
        boolean isPeriphery;
        BindingCommand callFilterCommand;
        BindingCommand excelFilterCommand;
        BindingCommand telFilterCommand;
        BindingCommand professionCommand;
        BindingCommand vipFilterCommand;

        // Bits set later in this method all sit above 0x3fff. The 0x3xxx tests that follow
        // therefore give the same answer here and when repeated further down.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<String> observableNumber;
                if (viewModel != null) {
                    observableNumber = viewModel.exportCount;
                } else {
                    observableNumber = null;
                }
                // Moves the id-0 listener to the current exportCount. Passing null drops the old
                // listener, so an observable from a replaced view model no longer triggers
                // rebinds.
                updateRegistration(0, observableNumber);
                if (observableNumber != null) {
                    numberValue = observableNumber.get();
                } else {
                    numberValue = null;
                }
            } else {
                numberValue = null;
            }
            // Commands are plain fields, not observables, so they are re-read only when the view
            // model changes or on a full refresh. When the view model is null, each one is left
            // null.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                countCommand = viewModel.countCommand;
                excelFilterCommand = viewModel.excelFilterCommand;
                exportFilterCommand = viewModel.exportFilterCommand;
                clearCommand = viewModel.clearCommand;
                professionCommand = viewModel.professionCommand;
                telFilterCommand = viewModel.telFilterCommand;
                addContactsCommand = viewModel.addContactsCommand;
                generateCommand = viewModel.generateCommand;
                areaCommand = viewModel.areaCommand;
                searchCommand = viewModel.searchCommand;
                vipFilterCommand = viewModel.vipFilterCommand;
                callFilterCommand = viewModel.callFilterCommand;
                allDataCommand = viewModel.allDataCommand;
                locationCommand = viewModel.locationCommand;
                areaDataCommand = viewModel.areaDataCommand;
                exportCommand = viewModel.exportCommand;
                keywordDataCommand = viewModel.keywordDataCommand;
            } else {
                generateCommand = null;
                keywordDataCommand = null;
                areaCommand = null;
                clearCommand = null;
                countCommand = null;
                excelFilterCommand = null;
                exportFilterCommand = null;
                professionCommand = null;
                addContactsCommand = null;
                telFilterCommand = null;
                searchCommand = null;
                vipFilterCommand = null;
                callFilterCommand = null;
                allDataCommand = null;
                locationCommand = null;
                areaDataCommand = null;
                exportCommand = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> observableRegions;
                if (viewModel != null) {
                    observableRegions = viewModel.selectedArea;
                } else {
                    observableRegions = null;
                }
                // Links id 1 to selectedArea, so case 1 of onFieldChange fires when it changes.
                updateRegistration(1, observableRegions);
                if (observableRegions != null) {
                    regionsValue = observableRegions.get();
                } else {
                    regionsValue = null;
                }
            } else {
                regionsValue = null;
            }
            long userTypeDirty = dirtyFlags & 0x3004L;
            if (userTypeDirty != 0) {
                ObservableInt observableUserType;
                if (viewModel != null) {
                    observableUserType = viewModel.displayMode;
                } else {
                    observableUserType = null;
                }
                // Links id 2 to displayMode.
                updateRegistration(2, observableUserType);
                int userType;
                if (observableUserType != null) {
                    userType = observableUserType.get();
                } else {
                    // With no observable, the mode is 0. Only 1 and 2 select a button, so 0 or any
                    // other value leaves both buttons styled as normal.
                    userType = 0;
                }
                int isUserTypeOne;
                if (userType == 1) {
                    isUserTypeOne = 1;
                } else {
                    isUserTypeOne = 0;
                }
                int isUserTypeTwo;
                if (userType == 2) {
                    isUserTypeTwo = 1;
                } else {
                    isUserTypeTwo = 0;
                }
                // These branch bits are recorded in the local masks only. They sit above 0x3fff,
                // so they never switch on a later group.
                if (userTypeDirty != 0) {
                    long extraFlag;
                    if (isUserTypeOne != 0) {
                        dirtyFlags |= 0x200000L;
                        extraFlag = 512L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        extraFlag = 256L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    long extraFlag;
                    if (isUserTypeTwo != 0) {
                        dirtyFlags |= 0x200000000L;
                        extraFlag = 536870912L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        extraFlag = 268435456L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                // Example: when displayMode is 2, the first button gets bg_option_normal and
                // number_type_text_normal, and the second gets bg_option_checked and
                // common_blue_60.
                userTypeOneBackground = AppCompatResources.getDrawable(firstUserTypeButton.getContext(), isUserTypeOne != 0 ? R.drawable.bg_option_checked : R.drawable.bg_option_normal);
                if (isUserTypeOne != 0) {
                    userTypeOneColor = getColorFromResource(firstUserTypeButton, R.color.common_blue_60);
                } else {
                    userTypeOneColor = getColorFromResource(firstUserTypeButton, R.color.number_type_text_normal);
                }
                userTypeTwoBackground = AppCompatResources.getDrawable(secondUserTypeButton.getContext(), isUserTypeTwo != 0 ? R.drawable.bg_option_checked : R.drawable.bg_option_normal);
                TextView view;
                int colorRes;
                if (isUserTypeTwo != 0) {
                    view = secondUserTypeButton;
                    colorRes = R.color.common_blue_60;
                } else {
                    view = secondUserTypeButton;
                    colorRes = R.color.number_type_text_normal;
                }
                userTypeTwoColor = getColorFromResource(view, colorRes);
            } else {
                userTypeTwoBackground = null;
                userTypeOneBackground = null;
                userTypeOneColor = 0;
                userTypeTwoColor = 0;
            }
            long exportDirty = dirtyFlags & 0x3008L;
            if (exportDirty != 0) {
                ObservableField<Boolean> observableExport;
                if (viewModel != null) {
                    observableExport = viewModel.exportStatusFilter;
                } else {
                    observableExport = null;
                }
                // Links id 3 to exportStatusFilter.
                updateRegistration(3, observableExport);
                // safeUnbox turns a null Boolean into false, so a missing observable or a null
                // value shows the toggle as off.
                boolean exportChecked = safeUnbox(observableExport != null ? observableExport.get() : null);
                if (exportDirty != 0) {
                    long flags;
                    long extraFlags;
                    if (exportChecked) {
                        flags = dirtyFlags | 0x8000000L;
                        extraFlags = 2305843009213693952L;
                    } else {
                        flags = dirtyFlags | 0x4000000L;
                        extraFlags = 1152921504606846976L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Checked uses bg_toggle_checked with common_blue_60, and unchecked uses
                // bg_toggle_normal with filter_text_normal. The call, contact and tel toggles
                // follow the same pattern.
                exportBackground = AppCompatResources.getDrawable(exportFilterText.getContext(), exportChecked ? R.drawable.bg_toggle_checked : R.drawable.bg_toggle_normal);
                TextView view;
                int colorRes;
                if (exportChecked) {
                    view = exportFilterText;
                    colorRes = R.color.common_blue_60;
                } else {
                    view = exportFilterText;
                    colorRes = R.color.filter_text_normal;
                }
                exportColor = getColorFromResource(view, colorRes);
            } else {
                exportBackground = null;
                exportColor = 0;
            }
            long keywordDirty = dirtyFlags & 0x3010L;
            if (keywordDirty != 0) {
                ObservableField<String> observableHotKeywords;
                if (viewModel != null) {
                    observableHotKeywords = viewModel.selectedKeyword;
                } else {
                    observableHotKeywords = null;
                }
                // Links id 4 to selectedKeyword.
                updateRegistration(4, observableHotKeywords);
                String hotKeyword;
                if (observableHotKeywords != null) {
                    hotKeyword = observableHotKeywords.get();
                } else {
                    hotKeyword = null;
                }
                boolean isBeauty;
                boolean isCatering;
                boolean isTobacco;
                boolean isToy;
                // Compares the keyword with four different literals, one per category button, so
                // at most one button can be checked. A null keyword, or one that matches none of
                // them exactly, leaves all four normal.
                if (hotKeyword != null) {
                    isToy = hotKeyword.equals("\u73a9\u5177");
                    isBeauty = hotKeyword.equals("\u7f8e\u5bb9");
                    isCatering = hotKeyword.equals("\u9910\u996e");
                    isTobacco = hotKeyword.equals("\u70df\u9152");
                } else {
                    isTobacco = false;
                    isToy = false;
                    isBeauty = false;
                    isCatering = false;
                }
                if (keywordDirty != 0) {
                    long flags;
                    long extraFlags;
                    if (isToy) {
                        flags = dirtyFlags | 0x2000000000L;
                        extraFlags = 2251799813685248L;
                    } else {
                        flags = dirtyFlags | 0x1000000000L;
                        extraFlags = 1125899906842624L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    long extraFlag;
                    if (isBeauty) {
                        dirtyFlags |= 0x80000000000L;
                        extraFlag = 33554432L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        extraFlag = 16777216L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    long flags;
                    long extraFlags;
                    if (isCatering) {
                        flags = dirtyFlags | 0x80000L;
                        extraFlags = 562949953421312L;
                    } else {
                        flags = dirtyFlags | 0x40000L;
                        extraFlags = 281474976710656L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    long extraFlag;
                    if (isTobacco) {
                        dirtyFlags |= 0x80000000000000L;
                        extraFlag = 131072L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                        extraFlag = 65536L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                // A selected category gets bg_option_checked and common_blue_60. The others get
                // bg_keyword_normal and hot_keyword_text_normal, a different normal drawable from
                // the radius and user-type buttons.
                if (isToy) {
                    toyColor = getColorFromResource(toyButton, R.color.common_blue_60);
                } else {
                    toyColor = getColorFromResource(toyButton, R.color.hot_keyword_text_normal);
                }
                toyBackground = isToy ? AppCompatResources.getDrawable(toyButton.getContext(), R.drawable.bg_option_checked)
                        : AppCompatResources.getDrawable(toyButton.getContext(), R.drawable.bg_keyword_normal);
                beautyColor = isBeauty ? getColorFromResource(beautyButton, R.color.common_blue_60) : getColorFromResource(beautyButton, R.color.hot_keyword_text_normal);
                if (isBeauty) {
                    beautyBackground = AppCompatResources.getDrawable(beautyButton.getContext(), R.drawable.bg_option_checked);
                } else {
                    beautyBackground = AppCompatResources.getDrawable(beautyButton.getContext(), R.drawable.bg_keyword_normal);
                }
                if (isCatering) {
                    cateringBackground = AppCompatResources.getDrawable(cateringButton.getContext(), R.drawable.bg_option_checked);
                } else {
                    cateringBackground = AppCompatResources.getDrawable(cateringButton.getContext(), R.drawable.bg_keyword_normal);
                }
                if (isCatering) {
                    cateringColor = getColorFromResource(cateringButton, R.color.common_blue_60);
                } else {
                    cateringColor = getColorFromResource(cateringButton, R.color.hot_keyword_text_normal);
                }
                if (isTobacco) {
                    tobaccoColor = getColorFromResource(tobaccoButton, R.color.common_blue_60);
                } else {
                    tobaccoColor = getColorFromResource(tobaccoButton, R.color.hot_keyword_text_normal);
                }
                tobaccoBackground = AppCompatResources.getDrawable(tobaccoButton.getContext(), isTobacco ? R.drawable.bg_option_checked : R.drawable.bg_keyword_normal);
            } else {
                tobaccoBackground = null;
                toyBackground = null;
                cateringBackground = null;
                beautyBackground = null;
                tobaccoColor = 0;
                beautyColor = 0;
                cateringColor = 0;
                toyColor = 0;
            }
            long callDirty = dirtyFlags & 0x3020L;
            if (callDirty != 0) {
                ObservableField<Boolean> observableCall;
                if (viewModel != null) {
                    observableCall = viewModel.callStatusFilter;
                } else {
                    observableCall = null;
                }
                // Links id 5 to callStatusFilter.
                updateRegistration(5, observableCall);
                boolean callChecked = safeUnbox(observableCall != null ? observableCall.get() : null);
                if (callDirty != 0) {
                    long extraFlag;
                    if (callChecked) {
                        dirtyFlags |= 0x8000000000000000L;
                        extraFlag = 2097152L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                        extraFlag = 1048576L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                if (callChecked) {
                    callBackground = AppCompatResources.getDrawable(callFilterText.getContext(), R.drawable.bg_toggle_checked);
                } else {
                    callBackground = AppCompatResources.getDrawable(callFilterText.getContext(), R.drawable.bg_toggle_normal);
                }
                callColor = getColorFromResource(callFilterText, callChecked ? R.color.common_blue_60 : R.color.filter_text_normal);
            } else {
                callBackground = null;
                callColor = 0;
            }
            long typeDirty = dirtyFlags & 0x3040L;
            if (typeDirty != 0) {
                ObservableField<String> type;
                if (viewModel != null) {
                    type = viewModel.searchMode;
                } else {
                    type = null;
                }
                // Links id 6 to searchMode.
                updateRegistration(6, type);
                String typeValue;
                if (type != null) {
                    typeValue = type.get();
                } else {
                    typeValue = null;
                }
                boolean isManager;
                // Exact, case-sensitive matches on four mode strings. At most one flag can be
                // true. A null or unknown mode leaves all four false, which hides the manager
                // group and shows the non-manager search group.
                if (typeValue != null) {
                    isManager = typeValue.equals("SUPER_CUSTOMERS_MANAGER");
                    isPeriphery = typeValue.equals("SUPER_PERIPHERY");
                    isSameCity = typeValue.equals("SUPER_SAME_CITY");
                    isCustomers = typeValue.equals("SUPER_CUSTOMERS");
                } else {
                    isCustomers = false;
                    isManager = false;
                    isPeriphery = false;
                    isSameCity = false;
                }
                if (typeDirty != 0) {
                    long extraFlag;
                    if (isManager) {
                        dirtyFlags |= 0x200000000000L;
                        extraFlag = 2048L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                        extraFlag = 1024L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    dirtyFlags |= isPeriphery ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    dirtyFlags |= isSameCity ? 33554432L : 16777216L;
                }
                long typeStillDirty = dirtyFlags & 0x3040L;
                if (typeStillDirty != 0) {
                    dirtyFlagsExtra |= isSameCity ? 8L : 4L;
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlagsExtra |= isSameCity ? 128L : 64L;
                }
                if (typeStillDirty != 0) {
                    long flags;
                    long extraFlags;
                    // Only branch bits 0x40000000 and 0x400000000000 are read later, to pick
                    // areaHint and areaLabel. Both are set only when the mode is not
                    // SUPER_CUSTOMERS.
                    if (isCustomers) {
                        flags = dirtyFlags | 0x20000L | 0x80000000L | 0x800000000000L;
                        extraFlags = 144115188075855872L;
                    } else {
                        flags = dirtyFlags | 0x10000L | 0x40000000L | 0x400000000000L;
                        extraFlags = 72057594037927936L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Uses the View constants 0 for VISIBLE and 8 for GONE. In manager mode the
                // manager group shows and the search group hides, and any other mode gives the
                // reverse.
                if (isManager) {
                    nonManagerVisibility = 8;
                } else {
                    nonManagerVisibility = 0;
                }
                if (isManager) {
                    managerVisibility = 0;
                } else {
                    managerVisibility = 8;
                }
                // peripheryVisibility is taken from the raw mode match. The later customers
                // adjustment does not reach it, so contactsLayout and peripheryLayout stay hidden
                // in customers mode.
                if (isPeriphery) {
                    peripheryVisibility = 0;
                } else {
                    peripheryVisibility = 8;
                }
                if (!isSameCity) {
                    sameCityVisibility = 8;
                } else {
                    sameCityVisibility = 0;
                }
            } else {
                isCustomers = false;
                managerVisibility = 0;
                nonManagerVisibility = 0;
                peripheryVisibility = 0;
                isPeriphery = false;
                isSameCity = false;
                sameCityVisibility = 0;
            }
            long contactDirty = dirtyFlags & 0x3080L;
            if (contactDirty != 0) {
                ObservableField<Boolean> observableContact;
                if (viewModel != null) {
                    observableContact = viewModel.excelStatusFilter;
                } else {
                    observableContact = null;
                }
                // Links id 7 to excelStatusFilter. Its value styles contactFilterText.
                updateRegistration(7, observableContact);
                boolean contactChecked = safeUnbox(observableContact != null ? observableContact.get() : null);
                if (contactDirty != 0) {
                    long flags;
                    long extraFlags;
                    if (contactChecked) {
                        flags = dirtyFlags | 0x8000L;
                        extraFlags = 536870912L;
                    } else {
                        flags = dirtyFlags | 0x4000L;
                        extraFlags = 268435456L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if (contactChecked) {
                    contactColor = getColorFromResource(contactFilterText, R.color.common_blue_60);
                } else {
                    contactColor = getColorFromResource(contactFilterText, R.color.filter_text_normal);
                }
                contactBackground = AppCompatResources.getDrawable(contactFilterText.getContext(), contactChecked ? R.drawable.bg_toggle_checked : R.drawable.bg_toggle_normal);
            } else {
                contactBackground = null;
                contactColor = 0;
            }
            long listDirty = dirtyFlags & 0x3100L;
            if (listDirty != 0) {
                ObservableList<String> cityContactsBookList;
                if (viewModel != null) {
                    cityContactsBookList = viewModel.sameCityPhones;
                } else {
                    cityContactsBookList = null;
                }
                // Links id 8 to sameCityPhones. The registration fires on list changes as well as
                // when the list is replaced.
                updateRegistration(8, cityContactsBookList);
                if (cityContactsBookList != null) {
                    listSize = cityContactsBookList.size();
                } else {
                    // A missing list counts as empty.
                    listSize = 0;
                }
                if (listSize == 0) {
                    listEmpty = 1;
                } else {
                    listEmpty = 0;
                }
                // Extra bit 0x10 means the list has items, and it alone decides whether
                // generatedText is built further down.
                if (listDirty != 0) {
                    if (listEmpty != 0) {
                        dirtyFlagsExtra |= 0x20L;
                    } else {
                        dirtyFlagsExtra |= 0x10L;
                    }
                }
            } else {
                listSize = 0;
                listEmpty = 0;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<BDLocationEntity> observableBDLocation;
                if (viewModel != null) {
                    observableBDLocation = viewModel.location;
                } else {
                    observableBDLocation = null;
                }
                // Links id 9 to location.
                updateRegistration(9, observableBDLocation);
                BDLocationEntity location;
                if (observableBDLocation != null) {
                    location = observableBDLocation.get();
                } else {
                    location = null;
                }
                String town;
                String street;
                if (location != null) {
                    town = location.getTown();
                    street = location.getStreet();
                } else {
                    street = null;
                    town = null;
                }
                // Joins the two parts with nothing between them. A town of "A" and a street of "B"
                // give "AB".
                addressText = town + street;
            } else {
                addressText = null;
            }
            long radiusDirty = dirtyFlags & 0x3400L;
            if (radiusDirty != 0) {
                ObservableField<String> observableKmKeywords;
                if (viewModel != null) {
                    observableKmKeywords = viewModel.searchRadius;
                } else {
                    observableKmKeywords = null;
                }
                // Links id 10 to searchRadius.
                updateRegistration(10, observableKmKeywords);
                String radius;
                if (observableKmKeywords != null) {
                    radius = observableKmKeywords.get();
                } else {
                    radius = null;
                }
                boolean isRadius3;
                boolean isRadius8;
                boolean isRadius5;
                boolean isRadius10;
                // The radius is a string compared exactly with "3", "5", "8" and "10". For
                // example, "5" checks only the 5 km button, while "05" or "5km" leaves all four
                // normal.
                if (radius != null) {
                    isRadius3 = radius.equals("3");
                    isRadius10 = radius.equals("10");
                    isRadius8 = radius.equals("8");
                    isRadius5 = radius.equals("5");
                } else {
                    isRadius10 = false;
                    isRadius5 = false;
                    isRadius3 = false;
                    isRadius8 = false;
                }
                if (radiusDirty != 0) {
                    long extraFlag;
                    if (isRadius3) {
                        dirtyFlags |= 0x20000000000000L;
                        extraFlag = 2L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                        extraFlag = 1L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                long radiusStillDirty = dirtyFlags & 0x3400L;
                if (radiusStillDirty != 0) {
                    long extraFlags;
                    long extraHighFlag;
                    if (isRadius10) {
                        extraFlags = dirtyFlagsExtra | 0x8000L;
                        extraHighFlag = 8388608L;
                    } else {
                        extraFlags = dirtyFlagsExtra | 0x4000L;
                        extraHighFlag = 4194304L;
                    }
                    dirtyFlagsExtra = extraFlags | extraHighFlag;
                }
                if (radiusStillDirty != 0) {
                    if (isRadius8) {
                        dirtyFlagsExtra = dirtyFlagsExtra | 0x8000000L | 0x80000000L;
                    } else {
                        dirtyFlagsExtra = dirtyFlagsExtra | 0x4000000L | 0x40000000L;
                    }
                }
                if (radiusStillDirty != 0) {
                    long extraFlag;
                    if (isRadius5) {
                        dirtyFlags |= 0x800000L;
                        extraFlag = 8192L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        extraFlag = 4096L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                // A checked button gets bg_option_checked and common_blue_60. An unchecked one
                // gets bg_option_normal and radius_text_normal.
                radius3Background = AppCompatResources.getDrawable(radius3kmButton.getContext(), isRadius3 ? R.drawable.bg_option_checked : R.drawable.bg_option_normal);
                radius3Color = isRadius3 ? getColorFromResource(radius3kmButton, R.color.common_blue_60) : getColorFromResource(radius3kmButton, R.color.radius_text_normal);
                if (isRadius10) {
                    radius10Color = getColorFromResource(radius10kmButton, R.color.common_blue_60);
                } else {
                    radius10Color = getColorFromResource(radius10kmButton, R.color.radius_text_normal);
                }
                radius10Background = AppCompatResources.getDrawable(radius10kmButton.getContext(), isRadius10 ? R.drawable.bg_option_checked : R.drawable.bg_option_normal);
                if (isRadius8) {
                    radius8Color = getColorFromResource(radius8kmButton, R.color.common_blue_60);
                } else {
                    radius8Color = getColorFromResource(radius8kmButton, R.color.radius_text_normal);
                }
                Context context;
                int drawableRes;
                if (isRadius8) {
                    context = radius8kmButton.getContext();
                    drawableRes = R.drawable.bg_option_checked;
                } else {
                    context = radius8kmButton.getContext();
                    drawableRes = R.drawable.bg_option_normal;
                }
                radius8Background = AppCompatResources.getDrawable(context, drawableRes);
                if (isRadius5) {
                    radius5Color = getColorFromResource(radius5kmButton, R.color.common_blue_60);
                } else {
                    radius5Color = getColorFromResource(radius5kmButton, R.color.radius_text_normal);
                }
                radius5Background = AppCompatResources.getDrawable(radius5kmButton.getContext(), isRadius5 ? R.drawable.bg_option_checked : R.drawable.bg_option_normal);
            } else {
                radius5Background = null;
                radius3Background = null;
                radius10Background = null;
                radius8Background = null;
                radius5Color = 0;
                radius8Color = 0;
                radius3Color = 0;
                radius10Color = 0;
            }
            long phoneDirty = dirtyFlags & 0x3800L;
            if (phoneDirty != 0) {
                ObservableField<Boolean> observablePhone;
                if (viewModel != null) {
                    observablePhone = viewModel.telStatusFilter;
                } else {
                    observablePhone = null;
                }
                // Links id 11 to telStatusFilter, the last of the twelve local ids.
                updateRegistration(11, observablePhone);
                boolean phoneChecked = safeUnbox(observablePhone != null ? observablePhone.get() : null);
                if (phoneDirty != 0) {
                    long flags;
                    long extraFlags;
                    if (phoneChecked) {
                        flags = dirtyFlags | 0x800000000L;
                        extraFlags = 2199023255552L;
                    } else {
                        flags = dirtyFlags | 0x400000000L;
                        extraFlags = 1099511627776L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if (phoneChecked) {
                    phoneColor = getColorFromResource(telFilterText, R.color.common_blue_60);
                } else {
                    phoneColor = getColorFromResource(telFilterText, R.color.filter_text_normal);
                }
                Context context;
                int drawableRes;
                if (phoneChecked) {
                    context = telFilterText.getContext();
                    drawableRes = R.drawable.bg_toggle_checked;
                } else {
                    context = telFilterText.getContext();
                    drawableRes = R.drawable.bg_toggle_normal;
                }
                phoneBackground = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                phoneColor = 0;
                phoneBackground = null;
            }
        } else {
            // With no low bit set, nothing was dirty. Every view write below is gated on a bit
            // that stays clear here, so these defaults are never applied.
            telFilterCommand = null;
            callFilterCommand = null;
            searchCommand = null;
            generateCommand = null;
            excelFilterCommand = null;
            locationCommand = null;
            professionCommand = null;
            vipFilterCommand = null;
            radius5Background = null;
            tobaccoBackground = null;
            userTypeTwoBackground = null;
            regionsValue = null;
            exportBackground = null;
            contactBackground = null;
            callBackground = null;
            phoneBackground = null;
            addressText = null;
            keywordDataCommand = null;
            addContactsCommand = null;
            clearCommand = null;
            countCommand = null;
            areaCommand = null;
            exportFilterCommand = null;
            userTypeOneBackground = null;
            numberValue = null;
            toyBackground = null;
            allDataCommand = null;
            areaDataCommand = null;
            exportCommand = null;
            cateringBackground = null;
            beautyBackground = null;
            radius3Background = null;
            radius10Background = null;
            radius8Background = null;
            listSize = 0;
            sameCityVisibility = 0;
            peripheryVisibility = 0;
            nonManagerVisibility = 0;
            managerVisibility = 0;
            exportColor = 0;
            contactColor = 0;
            callColor = 0;
            phoneColor = 0;
            isPeriphery = false;
            isSameCity = false;
            isCustomers = false;
            listEmpty = 0;
            userTypeOneColor = 0;
            tobaccoColor = 0;
            radius5Color = 0;
            userTypeTwoColor = 0;
            radius8Color = 0;
            radius3Color = 0;
            beautyColor = 0;
            cateringColor = 0;
            toyColor = 0;
            radius10Color = 0;
        }
        // This second type step has to follow the first, because it rewrites isPeriphery after
        // peripheryVisibility has already been taken from the original value.
        long typeFlags = dirtyFlags & 0x3040L;
        int customersOrSameCityVisibility;
        int peripheryOrCustomersVisibility;
        if (typeFlags != 0) {
            boolean showCustomersOrSameCity;
            // customersOrSameCityVisibility becomes VISIBLE for SUPER_CUSTOMERS or SUPER_SAME_CITY
            // and GONE for the other modes.
            if (isCustomers) {
                showCustomersOrSameCity = true;
            } else {
                showCustomersOrSameCity = isSameCity;
            }
            // Customers mode shows the periphery views as well
            if (isCustomers) {
                isPeriphery = true;
            }
            if (typeFlags != 0) {
                dirtyFlags |= showCustomersOrSameCity ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                dirtyFlagsExtra |= isPeriphery ? 524288L : 262144L;
            }
            // Examples: customers mode gives 0 and 0, same-city mode gives 0 and 8, periphery mode
            // gives 8 and 0, and manager mode gives 8 and 8.
            customersOrSameCityVisibility = showCustomersOrSameCity ? 0 : 8;
            peripheryOrCustomersVisibility = isPeriphery ? 0 : 8;
        } else {
            peripheryOrCustomersVisibility = 0;
            customersOrSameCityVisibility = 0;
        }
        String generatedText;
        // Built only when the list has items. With three items the result is the first literal,
        // then "3", then the second literal.
        if ((dirtyFlagsExtra & 0x10L) != 0) {
            String generatedPrefix = "\u5df2\u751f\u6210" + listSize;
            generatedText = generatedPrefix + "\u4e2a";
        } else {
            generatedText = null;
        }
        // For any mode other than customers, the label is the literal shown when isSameCity is
        // true and "" otherwise. Customers mode leaves it null until the override below.
        String areaLabel = (dirtyFlags & 0x400000000000L) != 0 ? isSameCity ? "\u76ee\u6807\u57ce\u5e02" : "" : null;
        // The hint follows the same rule: one literal for same-city mode and a second one for
        // periphery, manager or unknown modes.
        String areaHint = (dirtyFlags & 0x40000000L) != 0
                ? isSameCity ? "\u8bf7\u9009\u62e9\u76ee\u6807\u57ce\u5e02" : "\u8bf7\u9009\u62e9\u641c\u7d22\u5730\u533a"
                : null;
        long typeChanged = dirtyFlags & 0x3040L;
        // Customers mode reuses the non-same-city hint literal and supplies its own label literal,
        // overriding the nulls left above.
        if (typeChanged != 0) {
            if (isCustomers) {
                areaHint = "\u8bf7\u9009\u62e9\u641c\u7d22\u5730\u533a";
            }
            if (isCustomers) {
                areaLabel = "\u641c\u7d22\u5730\u533a";
            }
        } else {
            // When the mode did not change, neither value is written, so the nulls here never
            // reach a view.
            areaLabel = null;
            areaHint = null;
        }
        long listChanged = dirtyFlags & 0x3100L;
        // On a list change, an empty list writes "" and a non-empty list writes the built count
        // text. Otherwise countText stays null and is not applied.
        String countText = listChanged != 0 ? listEmpty != 0 ? "" : generatedText : unsetText;
        if (typeChanged != 0) {
            // areaFilterLayout and customersFrame share the adjusted periphery value, while
            // contactsLayout and peripheryLayout below use the raw one. As a result, customers
            // mode shows the first pair and hides the second.
            areaFilterLayout.setVisibility(peripheryOrCustomersVisibility);
            managerLayout.setVisibility(managerVisibility);
            searchLayout.setVisibility(nonManagerVisibility);
            timeRangeLayout.setVisibility(sameCityVisibility);
            contactsLayout.setVisibility(peripheryVisibility);
            peripheryLayout.setVisibility(peripheryVisibility);
            sameCityLayout.setVisibility(customersOrSameCityVisibility);
            customersFrame.setVisibility(peripheryOrCustomersVisibility);
            TextViewBindingAdapter.setText(areaLabelText, areaLabel);
            // Sets the hint literal as the text itself. On a full or view-model refresh the
            // selectedArea write further down runs afterwards and replaces it; when only
            // searchMode changed, this text stays.
            regionsText.setText(areaHint);
            // keywordsLayout, typeLayout, recyclerView2 and timeRangeLayout all follow
            // sameCityVisibility, so they appear together only in same-city mode.
            keywordsLayout.setVisibility(sameCityVisibility);
            typeLayout.setVisibility(sameCityVisibility);
            recyclerView2.setVisibility(sameCityVisibility);
            // Shares managerVisibility with managerLayout, so the clear button shows only in
            // manager mode.
            clearButton.setVisibility(managerVisibility);
        }
        if (listChanged != 0) {
            // Writes "" for an empty list, which clears any earlier count text.
            TextViewBindingAdapter.setText(generatedCountText, countText);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Several views share a command. industryIcon and industryText both use
            // professionCommand, and numberFilterIcon and numberFilterText both use vipFilterCommand.
            ViewAdapter.onClickCommand(cityPickerText, generateCommand, false);
            // Rebinds every click handler together on a view-model change or a full refresh. With
            // a null view model each handler receives a null command.
            ViewAdapter.onClickCommand(contactsLayout, locationCommand, false);
            ViewAdapter.onClickCommand(searchText, searchCommand, false);
            ViewAdapter.onClickCommand(industryIcon, professionCommand, false);
            ViewAdapter.onClickCommand(industryText, professionCommand, false);
            ViewAdapter.onClickCommand(numberFilterIcon, vipFilterCommand, false);
            ViewAdapter.onClickCommand(numberFilterText, vipFilterCommand, false);
            ViewAdapter.onClickCommand(telFilterText, telFilterCommand, false);
            ViewAdapter.onClickCommand(callFilterText, callFilterCommand, false);
            // contactFilterText uses excelFilterCommand, matching its styling, which also comes
            // from excelStatusFilter.
            ViewAdapter.onClickCommand(contactFilterText, excelFilterCommand, false);
            ViewAdapter.onClickCommand(exportFilterText, exportFilterCommand, false);
            ViewAdapter.onClickCommand(regionsText, areaCommand, false);
            ViewAdapter.onClickCommand(countPickerText, countCommand, false);
            ViewAdapter.onClickCommand(areaDataButton, areaDataCommand, false);
            ViewAdapter.onClickCommand(clearButton, clearCommand, false);
            ViewAdapter.onClickCommand(addContactsButton, addContactsCommand, false);
            ViewAdapter.onClickCommand(allDataButton, allDataCommand, false);
            ViewAdapter.onClickCommand(exportButton, exportCommand, false);
            ViewAdapter.onClickCommand(keywordDataButton, keywordDataCommand, false);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
                // Writes the joined town and street whenever the location group is dirty.
                TextViewBindingAdapter.setText(locationText, addressText);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
                // Background and color are applied together, so the toggle never shows one state's
                // drawable with the other state's color.
                ViewBindingAdapter.setBackground(telFilterText, phoneBackground);
                telFilterText.setTextColor(phoneColor);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
                ViewBindingAdapter.setBackground(callFilterText, callBackground);
                callFilterText.setTextColor(callColor);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
                ViewBindingAdapter.setBackground(contactFilterText, contactBackground);
                contactFilterText.setTextColor(contactColor);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
                ViewBindingAdapter.setBackground(exportFilterText, exportBackground);
                exportFilterText.setTextColor(exportColor);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
                // This write comes after the type block. When both groups are dirty, the selected
                // area takes the place of the hint text in regionsText.
                TextViewBindingAdapter.setText(regionsText, regionsValue);
        }
        // observableNumber is shown in countPickerText. observableHotKeywords only drives the
        // styling of the four category buttons.
        if ((dirtyFlags & 0x3001L) != 0) {
                TextViewBindingAdapter.setText(countPickerText, numberValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                // Both user-type buttons are restyled on every displayMode change, so selecting
                // one clears the checked look from the other.
                ViewBindingAdapter.setBackground(firstUserTypeButton, userTypeOneBackground);
                firstUserTypeButton.setTextColor(userTypeOneColor);
                ViewBindingAdapter.setBackground(secondUserTypeButton, userTypeTwoBackground);
                secondUserTypeButton.setTextColor(userTypeTwoColor);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
                // All four category buttons are rewritten together, so a newly selected keyword
                // also resets the previously checked button.
                ViewBindingAdapter.setBackground(cateringButton, cateringBackground);
                cateringButton.setTextColor(cateringColor);
                ViewBindingAdapter.setBackground(beautyButton, beautyBackground);
                beautyButton.setTextColor(beautyColor);
                ViewBindingAdapter.setBackground(toyButton, toyBackground);
                toyButton.setTextColor(toyColor);
                ViewBindingAdapter.setBackground(tobaccoButton, tobaccoBackground);
                tobaccoButton.setTextColor(tobaccoColor);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
                // All four radius buttons are rewritten together, so at most one of them shows the
                // checked style after each change of searchRadius.
                ViewBindingAdapter.setBackground(radius3kmButton, radius3Background);
                radius3kmButton.setTextColor(radius3Color);
                ViewBindingAdapter.setBackground(radius5kmButton, radius5Background);
                radius5kmButton.setTextColor(radius5Color);
                ViewBindingAdapter.setBackground(radius8kmButton, radius8Background);
                radius8kmButton.setTextColor(radius8Color);
                ViewBindingAdapter.setBackground(radius10kmButton, radius10Background);
                radius10kmButton.setTextColor(radius10Color);
        }
    }
}
