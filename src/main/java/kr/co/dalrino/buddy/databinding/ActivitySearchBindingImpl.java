/*
 * Binds a search-filter screen's views to a SearchViewModel and an OnSingleClickListener, and
 * keeps them in step as the model's LiveData values change. The constructor maps the inflated
 * hierarchy into a 34-slot array, keeps the bound views, and builds eight click callbacks that all
 * report back through _internalCallbackOnClick, which calls a ViewModel method chosen by source
 * id. One bitmask of dirty flags, guarded by synchronized(this), is the shared state: setters,
 * invalidateAll and the LiveData change handlers set bits, and executeBindings takes and clears
 * the mask, reads only the values whose bits are set and pushes them to the views. The included
 * loading layout is kept as a child binding that receives invalidation, the lifecycle owner and a
 * final executeBindingsOn call along with this one.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalrino.buddy.BR;
import kr.co.dalrino.buddy.R;

/**
 * Implements the callback Listener interface so each OnClickListener built with this binding
 * reports its clicks back as an integer source id to _internalCallbackOnClick.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included into this one: slot 0, the root, includes layout_loading,
     * which lands in slot 18 of the 34-slot bindings array and is cast to LayoutLoadingBinding in
     * the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 19 to 33 for views that have an id but no bound expression;
     * mapBindings uses it to place them, so R.id.sliderAge ends up at bindings[25] and reaches the
     * superclass as the age slider.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {18},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.viewGenderContainer, 21);
        sViewsWithIds.put(R.id.tvGender, 22);
        sViewsWithIds.put(R.id.viewAgeContainer, 23);
        sViewsWithIds.put(R.id.tvAge, 24);
        sViewsWithIds.put(R.id.sliderAge, 25);
        sViewsWithIds.put(R.id.viewDistanceContainer, 26);
        sViewsWithIds.put(R.id.tvDistance, 27);
        sViewsWithIds.put(R.id.tvLocation2, 28);
        sViewsWithIds.put(R.id.tvCountryTitle, 29);
        sViewsWithIds.put(R.id.tvRegionTitle, 30);
        sViewsWithIds.put(R.id.tvDesc1, 31);
        sViewsWithIds.put(R.id.tvDesc2, 32);
        sViewsWithIds.put(R.id.ivMain, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Bound views held only by this class, each taken from a fixed slot of the bindings array in
     * the private constructor: allGenderView 1, maleView 2, femaleView 3, ageView 4,
     * distanceValueView 5, distanceMinView 7, distanceMaxView 8, boundView16 16.
     */
    @NonNull
    private final android.widget.TextView allGenderView;
    @NonNull
    private final android.widget.TextView boundView16;
    @NonNull
    private final android.widget.TextView maleView;
    @NonNull
    private final android.widget.TextView femaleView;
    @NonNull
    private final android.widget.TextView ageView;
    @NonNull
    private final android.widget.TextView distanceValueView;
    @NonNull
    private final android.widget.TextView distanceMinView;
    @NonNull
    private final android.widget.TextView distanceMaxView;
    // variables

    private long mDirtyFlags = -1L;
    /**
     * One click callback per clickable view, each built with a distinct source id from 1 to 8 that
     * _internalCallbackOnClick switches on; they are final, so the listeners installed by the
     * first full bind stay the same objects for the life of the binding.
     */
    private final android.view.View.OnClickListener searchClickCallback;
    private final android.view.View.OnClickListener regionClickCallback;
    private final android.view.View.OnClickListener countryClickCallback;
    private final android.view.View.OnClickListener allGenderClickCallback;
    private final android.view.View.OnClickListener maleClickCallback;
    private final android.view.View.OnClickListener femaleClickCallback;
    private final android.view.View.OnClickListener vipUpgradeClickCallback;
    private final android.view.View.OnClickListener locationClickCallback;

    /**
     * mapBindings walks root and fills a 34-element array by slot, using sIncludes for the loading
     * layout and sViewsWithIds for id-only views; the private constructor then unpacks that array.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 given to the superclass is the number of observable slots this binding uses,
        // matching localFieldId 0 to 9 in onFieldChange; the remaining arguments hand the
        // superclass its view fields by slot index, so these indices must agree with the layout's
        // mapping.
        super(bindingComponent, root, 10
            , (kr.co.dalrino.buddy.ui.components.ItemButtonView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) bindings[18]
            , (kr.co.dalrino.buddy.ui.components.slider.AgeRangeSlider) bindings[25]
            , (kr.co.dalrino.buddy.ui.components.slider.DistanceRangeSlider) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[31]
            , (kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (kr.co.dalrino.buddy.ui.components.DefaultAppBarView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Each bound view's tag is cleared once its slot has been read; setRootTag at the end then
        // links the root view back to this binding.
        this.button.setTag(null);
        this.clLocation.setTag(null);
        this.clVipUse.setTag(null);
        // Registers the included loading binding as a child of this one, so the base class tracks
        // it together with this binding.
        setContainedBinding(this.loading);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.allGenderView = (android.widget.TextView) bindings[1];
        this.allGenderView.setTag(null);
        this.boundView16 = (android.widget.TextView) bindings[16];
        this.boundView16.setTag(null);
        this.femaleView = (android.widget.TextView) bindings[3];
        this.femaleView.setTag(null);
        this.ageView = (android.widget.TextView) bindings[4];
        this.ageView.setTag(null);
        this.distanceValueView = (android.widget.TextView) bindings[5];
        this.distanceValueView.setTag(null);
        this.distanceMinView = (android.widget.TextView) bindings[7];
        this.distanceMinView.setTag(null);
        this.distanceMaxView = (android.widget.TextView) bindings[8];
        this.distanceMaxView.setTag(null);
        this.sliderDistance.setTag(null);
        this.maleView = (android.widget.TextView) bindings[2];
        this.maleView.setTag(null);
        this.tvCountry.setTag(null);
        this.tvLocation.setTag(null);
        this.tvRegion.setTag(null);
        this.viewCountryContainer.setTag(null);
        this.viewRegionContainer.setTag(null);
        setRootTag(root);
        // listeners
        countryClickCallback = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 5);
        regionClickCallback = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 6);
        femaleClickCallback = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 3);
        vipUpgradeClickCallback = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 7);
        locationClickCallback = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 4);
        searchClickCallback = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 8);
        allGenderClickCallback = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        maleClickCallback = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 2);
        // Called last, after every callback field is assigned, because the full bind it schedules
        // installs those callbacks on the views.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x1000, a bit that every read and apply block in
     * executeBindings tests, so the next pass refreshes every view; a plain assignment is enough
     * because that one bit already selects every read. It also overwrites the all-ones -1L the
     * field starts with, and passes the invalidation down to the loading child.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        loading.invalidateAll();
        // Schedules a binding pass instead of binding inline; until that pass runs, the mask stays
        // non-zero and hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.filter.SearchViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kr.co.dalrino.buddy.ui.filter.SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasLocationPermission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmOnDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMinAge((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmMaxAge((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeLoading((kr.co.dalrino.buddy.databinding.LayoutLoadingBinding) object, fieldId);
            case 6 :
                return onChangeVmGender((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender>) object, fieldId);
            case 7 :
                return onChangeVmCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmMaxDistance((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 9 :
                return onChangeVmMyProfile((androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks a dirty bit only when the change covers the whole object (BR._all) and
     * ignores other field ids; the bits double from slot to slot, from 0x1 for slot 0 up to 0x200
     * for slot 9.
     */
    private boolean onChangeVmHasLocationPermission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHasLocationPermission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegion(androidx.lifecycle.MutableLiveData<java.lang.String> VmRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnDataProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * minAge and maxAge share one read block (mask 0x1418 = 0x8 | 0x10 plus the vm and full-bind
     * bits), so a change to either one recomputes the age text from both values.
     */
    private boolean onChangeVmMinAge(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMinAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxAge(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMaxAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the included loading binding rather than a LiveData; its bit 0x20 is not part
     * of the 0x17df read mask in executeBindings.
     */
    private boolean onChangeLoading(kr.co.dalrino.buddy.databinding.LayoutLoadingBinding Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGender(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> VmGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountry(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxDistance(androidx.lifecycle.MutableLiveData<java.lang.Float> VmMaxDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds myProfile; its bit 0x200 drives only the VIP row, through the 0x1600 blocks.
     */
    private boolean onChangeVmMyProfile(androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> VmMyProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask inside one lock, so a change that arrives while the views are
        // being updated sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMinAgeGetValue = 0;
        java.lang.Integer vmMinAgeBoxed = null;
        java.lang.String vmCountryGetValue = null;
        float vmMaxDistanceGetValue = 0f;
        java.lang.Boolean vmOnDataProgressGetValue = null;
        int vmMaxAgeGetValue = 0;
        java.lang.Integer vmMaxAgeBoxed = null;
        long vmProfileIsVip = 0L;
        kr.co.dalrino.buddy.models.Profile vmProfileValue = null;
        // mVm is read once into a local, so every block in this pass works from the same
        // ViewModel.
        kr.co.dalrino.buddy.ui.filter.SearchViewModel vm = mVm;
        int vmHasLocationPermissionViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmMaxDistance = null;
        boolean booleanTmp = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMaxAge = null;
        java.lang.Float vmMaxDistanceBoxed = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHasLocationPermission = null;
        java.lang.Boolean vmHasLocationPermissionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRegion = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.enums.Gender> vmGender = null;
        java.lang.String vmRegionBooleanRegionAllString = null;
        kr.co.dalrino.buddy.models.enums.Gender vmGenderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnDataProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountry = null;
        boolean vmRegionBoolean = false;
        int vmHasLocationPermissionViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMinAge = null;
        androidx.lifecycle.MutableLiveData<kr.co.dalrino.buddy.models.Profile> vmMyProfile = null;
        java.lang.String vmRegionGetValue = null;

        // 0x17df is every bit except 0x20 (loading) and 0x800 (listener):
        // 0x1000|0x400|0x200|0x100|0x80|0x40|0x10|0x8|0x4|0x2|0x1; if only those two bits are
        // dirty, no ViewModel value is read.
        if ((dirtyFlags & 0x17dfL) != 0) {


            // Runs on a full rebind, a new vm, or a hasLocationPermission change (0x1000 | 0x400 |
            // 0x1).
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (vm != null) {
                        // read vm.hasLocationPermission
                        vmHasLocationPermission = vm.getHasLocationPermission();
                    }
                    // Points slot 0 at the ViewModel's current LiveData; with a null vm the
                    // argument is null, so the slot no longer observes anything.
                    updateLiveDataRegistration(0, vmHasLocationPermission);


                    // A null vm, null LiveData or null value all leave the Boolean null, and
                    // safeUnbox turns that into false, so a missing permission state hides the
                    // distance controls and shows the location row.
                    if (vmHasLocationPermission != null) {
                        // read vm.hasLocationPermission.getValue()
                        vmHasLocationPermissionGetValue = vmHasLocationPermission.getValue();
                    }
                    // read safeUnbox(vm.hasLocationPermission.getValue())
                    booleanTmp = androidx.databinding.ViewDataBinding.safeUnbox(vmHasLocationPermissionGetValue);
                if((dirtyFlags & 0x1401L) != 0) {
                    if(booleanTmp) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read safeUnbox(vm.hasLocationPermission.getValue()) ? View.VISIBLE : View.GONE
                    vmHasLocationPermissionViewVISIBLEViewGONE = ((booleanTmp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(vm.hasLocationPermission.getValue()) ? View.GONE : View.VISIBLE
                    vmHasLocationPermissionViewGONEViewVISIBLE = ((booleanTmp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // When the vm, the LiveData or its value is null, tvRegion gets the R.string.all
            // resource text; any non-null region value is shown unchanged.
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (vm != null) {
                        // read vm.region
                        vmRegion = vm.getRegion();
                    }
                    updateLiveDataRegistration(1, vmRegion);


                    if (vmRegion != null) {
                        // read vm.region.getValue()
                        vmRegionGetValue = vmRegion.getValue();
                    }


                    // read (vm.region.getValue() == null)
                    vmRegionBoolean = (vmRegionGetValue) == (null);
                if((dirtyFlags & 0x1402L) != 0) {
                    if(vmRegionBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (vm.region.getValue() == null) ? all : vm.region.getValue()
                    vmRegionBooleanRegionAllString = ((vmRegionBoolean) ? (tvRegion.getResources().getString(R.string.all)) : (vmRegionGetValue));
            }

            // The progress value stays boxed and goes as-is to loading.setShow, so a null value
            // reaches the loading binding as null.
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (vm != null) {
                        // read vm.onDataProgress
                        vmOnDataProgress = vm.getOnDataProgress();
                    }
                    updateLiveDataRegistration(2, vmOnDataProgress);


                    if (vmOnDataProgress != null) {
                        // read vm.onDataProgress.getValue()
                        vmOnDataProgressGetValue = vmOnDataProgress.getValue();
                    }
            }

            // Both age LiveData are registered here (slots 3 and 4) whenever either age bit, the
            // vm bit or the full bit is set.
            if ((dirtyFlags & 0x1418L) != 0) {

                    if (vm != null) {
                        // read vm.minAge
                        vmMinAge = vm.getMinAge();
                    }
                    updateLiveDataRegistration(3, vmMinAge);


                    if (vmMinAge != null) {
                        // read vm.minAge.getValue()
                        vmMinAgeBoxed = vmMinAge.getValue();
                    }


                    if (vm != null) {
                        // read vm.maxAge
                        vmMaxAge = vm.getMaxAge();
                    }
                    updateLiveDataRegistration(4, vmMaxAge);


                    if (vmMaxAge != null) {
                        // read vm.maxAge.getValue()
                        vmMaxAgeBoxed = vmMaxAge.getValue();
                    }
                    // safeUnbox turns a missing age into 0, so SearchActivity.age gets 0 for any
                    // bound that is unset.
                    vmMinAgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMinAgeBoxed);
                    vmMaxAgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxAgeBoxed);
            }

            // The gender value is not unboxed or defaulted, so null goes straight to the three
            // gender adapters.
            if ((dirtyFlags & 0x1440L) != 0) {

                    if (vm != null) {
                        // read vm.gender
                        vmGender = vm.getGender();
                    }
                    updateLiveDataRegistration(6, vmGender);


                    if (vmGender != null) {
                        // read vm.gender.getValue()
                        vmGenderGetValue = vmGender.getValue();
                    }
            }

            if ((dirtyFlags & 0x1480L) != 0) {

                    if (vm != null) {
                        // read vm.country
                        vmCountry = vm.getCountry();
                    }
                    updateLiveDataRegistration(7, vmCountry);


                    if (vmCountry != null) {
                        // read vm.country.getValue()
                        vmCountryGetValue = vmCountry.getValue();
                    }
            }

            // A missing maxDistance becomes 0f through safeUnbox before it reaches distanceValue.
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (vm != null) {
                        // read vm.maxDistance
                        vmMaxDistance = vm.getMaxDistance();
                    }
                    updateLiveDataRegistration(8, vmMaxDistance);


                    if (vmMaxDistance != null) {
                        // read vm.maxDistance.getValue()
                        vmMaxDistanceBoxed = vmMaxDistance.getValue();
                    }
                    // read safeUnbox(vm.maxDistance.getValue())
                    vmMaxDistanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxDistanceBoxed);
            }

            // When myProfile or its value is null, vmProfileIsVip keeps its initial 0L.
            if ((dirtyFlags & 0x1600L) != 0) {

                    if (vm != null) {
                        // read vm.myProfile
                        vmMyProfile = vm.getMyProfile();
                    }
                    updateLiveDataRegistration(9, vmMyProfile);


                    if (vmMyProfile != null) {
                        // read vm.myProfile.getValue()
                        vmProfileValue = vmMyProfile.getValue();
                    }


                    if (vmProfileValue != null) {
                        // read vm.myProfile.getValue().isVip()
                        vmProfileIsVip = vmProfileValue.isVip();
                    }
            }
        }
        // Bit 0x1000 is set only by invalidateAll (and is part of the initial all-ones mask), so
        // this block runs on the first bind and after each explicit invalidation. It installs the
        // click callbacks, the bindSetDrawable backgrounds and ripples, the fixed arguments 2 and
        // 500 for the min and max distance labels, the styled location prompt and a fixed true for
        // the search button; none of it reads the ViewModel.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.button.setOnClickListener(searchClickCallback);
            kr.co.dalrino.buddy.ui.filter.SearchActivity.enabledButton(this.button, true);

            this.clLocation.setOnClickListener(locationClickCallback);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clLocation, null, getColorFromResource(clLocation, R.color.very_light_white), 8, null, null, null, null, null, null, null, null, null);

            this.clVipUse.setOnClickListener(vipUpgradeClickCallback);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.clVipUse, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(clVipUse, R.color.ripple_effect));
            this.loading.setMessage("");
            this.allGenderView.setOnClickListener(allGenderClickCallback);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.boundView16, null, getColorFromResource(boundView16, R.color.macaroni_and_cheese), 12, null, null, null, null, null, null, null, null, null);

            this.femaleView.setOnClickListener(femaleClickCallback);
            this.maleView.setOnClickListener(maleClickCallback);
            kr.co.dalrino.buddy.ui.filter.SearchActivity.distanceMin(this.distanceMinView, 2);
            kr.co.dalrino.buddy.ui.filter.SearchActivity.distanceMax(this.distanceMaxView, 500);

            String requestSetLocationText = tvLocation.getResources().getString(R.string.profile_request_set_location2);

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindChangeTextStyle(this.tvLocation, requestSetLocationText, false, requestSetLocationText, -1, getColorFromResource(tvLocation, R.color.red_orange), 0, true, null);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.tvLocation, null, getColorFromResource(tvLocation, R.color.very_light_white), 8, null, null, null, null, null, null, null, null, null);

            this.viewCountryContainer.setOnClickListener(countryClickCallback);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.viewCountryContainer, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(viewCountryContainer, R.color.ripple_effect));

            this.viewRegionContainer.setOnClickListener(regionClickCallback);
            kr.co.dalrino.buddy.extensions.ViewExtensionKt.bindSetDrawable(this.viewRegionContainer, null, null, null, null, null, null, null, null, null, null, null, getColorFromResource(viewRegionContainer, R.color.ripple_effect));
        }
        // Runs on a full rebind, a new vm or an onDataProgress change.
        if ((dirtyFlags & 0x1404L) != 0) {

            this.loading.setShow(vmOnDataProgressGetValue);
        }
        // Hands the listener to the loading layout on a full rebind or after setListener.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.loading.setListener(mListener);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            kr.co.dalrino.buddy.ui.filter.SearchActivity.distanceValue(this.distanceValueView, vmMaxDistanceGetValue);
        }
        // The two visibilities are opposites: a permission value of true makes the distance value,
        // the min and max labels and the slider VISIBLE and clLocation GONE, and false or null
        // gives the reverse.
        if ((dirtyFlags & 0x1401L) != 0) {

            this.distanceValueView.setVisibility(vmHasLocationPermissionViewVISIBLEViewGONE);
            this.distanceMinView.setVisibility(vmHasLocationPermissionViewVISIBLEViewGONE);
            this.distanceMaxView.setVisibility(vmHasLocationPermissionViewVISIBLEViewGONE);
            this.sliderDistance.setVisibility(vmHasLocationPermissionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.clLocation.setVisibility(vmHasLocationPermissionViewGONEViewVISIBLE);
        }
        // Updates clVipUse from the profile's VIP state on a full rebind, a new vm or a myProfile
        // change.
        if ((dirtyFlags & 0x1600L) != 0) {

            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindVipUseHide(this.clVipUse, vmProfileIsVip);
        }
        // Both bounds are passed together, so the text always reflects the latest pair, for
        // example 0 and 0 when neither is set.
        if ((dirtyFlags & 0x1418L) != 0) {

            kr.co.dalrino.buddy.ui.filter.SearchActivity.age(this.ageView, vmMinAgeGetValue, vmMaxAgeGetValue);
        }
        // The same gender value goes to three separate adapters, one for each selector view.
        if ((dirtyFlags & 0x1440L) != 0) {

            kr.co.dalrino.buddy.ui.filter.SearchActivity.activatedAllGender(this.allGenderView, vmGenderGetValue);
            kr.co.dalrino.buddy.ui.filter.SearchActivity.activatedMaleGender(this.maleView, vmGenderGetValue);
            kr.co.dalrino.buddy.ui.filter.SearchActivity.activatedFemaleGender(this.femaleView, vmGenderGetValue);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountry, vmCountryGetValue);
        }
        // Uses the value chosen in the region read block, the R.string.all text or the region
        // itself.
        if ((dirtyFlags & 0x1402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegion, vmRegionBooleanRegionAllString);
        }
        // Runs the included loading binding's pending updates last, so the show flag, listener and
        // message set above reach its views in this same pass.
        executeBindingsOn(loading);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        kr.co.dalrino.buddy.ui.filter.SearchViewModel vm = mVm;



        // mVm is read when the click happens, not when the callback was built, so clicks reach
        // whichever ViewModel is set at that moment; with no ViewModel set, the click is dropped.
        // The source ids match the constructor: 1 all, 2 male, 3 female, 4 location, 5 country, 6
        // region, 7 VIP upgrade, 8 search.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onAllGenderClick();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onMaleGenderClick();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onFemaleGenderClick();
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Comes from the clLocation row, which is visible only while
                    // hasLocationPermission is false or unset.
                    vm.onLocationPermissionClick();
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCountryClick();
                }
                break;
            }
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onRegionClick();
                }
                break;
            }
            case 7: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Comes from the clVipUse row, whose visibility bindVipUseHide sets from the
                    // profile.
                    vm.onClickVipUpgrade();
                }
                break;
            }
            case 8: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Comes from the search button, which the full bind always enables with a
                    // fixed true.
                    vm.onSearchClick();
                }
                break;
            }
        }
    }

}
