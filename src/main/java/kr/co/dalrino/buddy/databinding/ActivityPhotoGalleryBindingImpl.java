/*
 * Shows the view model's nickname, feeds the photo URL list into the pager and writes a one-based
 * position counter. Three LiveData values from the view model are observed under local field ids 0
 * to 2. Their change callbacks and setVm only set bits in mDirtyFlags. executeBindings then clears
 * those bits under the lock and updates only the views whose masks overlap them. The counter
 * depends on both the list and the position, so its mask combines more bits than the others.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalrino.buddy.R;

public class ActivityPhotoGalleryBindingImpl extends ActivityPhotoGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four views without ids (root, nickname, pager and
        // counter) are found by tag into slots 0 to 3, and the two listed here fill slots 4 and 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarContainer, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhotoGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots are observed: 0 for onPhotos, 1 for onNickName and 2 for onPosition,
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views that were located by tag rather than by id have that tag cleared once they are
        // mapped.
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.tvCount.setTag(null);
        this.vpPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in all three masks of executeBindings, so the first pass fills the
                // nickname, the counter and the pager.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the ids of this layout's two variables; any unknown id returns false.
        if (26 == variableId) {
            setVm((kr.co.dalrino.buddy.ui.profile.PhotoGalleryViewModel) variable);
        }
        else if (2 == variableId) {
            setActivity((kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kr.co.dalrino.buddy.ui.profile.PhotoGalleryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new view model makes all three LiveData values be
            // read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setActivity(@Nullable kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity Activity) {
        // Stores the reference only, with no dirty bit and no rebind, since executeBindings does
        // not read mActivity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOnPhotos((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeVmOnNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmOnPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOnPhotos(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> VmOnPhotos, int fieldId) {
        // Only field id 0 counts as a change; it sets the bit tested by masks 0x2d (counter) and
        // 0x29 (pager).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnNickName(androidx.lifecycle.MutableLiveData<java.lang.String> VmOnNickName, int fieldId) {
        // Sets the bit tested only by mask 0x2a, which rewrites the nickname text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmOnPosition, int fieldId) {
        // Sets the bit tested only by mask 0x2d, so a new position redraws the counter but does
        // not resend the list to the pager.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change during this pass sets new
            // bits for a later one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> vmOnPhotos = null;
        java.util.ArrayList<java.lang.String> vmOnPhotosGetValue = null;
        int vmOnPositionGetValueInt1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOnNickName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmOnPosition = null;
        int vmOnPhotosGetValueInt0 = 0;
        java.lang.Integer vmOnPositionGetValue = null;
        java.lang.String vmOnNickNameGetValue = null;
        kr.co.dalrino.buddy.ui.profile.PhotoGalleryViewModel vm = mVm;

        // Mask 0x2d joins the invalidation, vm, onPhotos and onPosition bits, because the counter
        // needs both the list size and the position.
        if ((dirtyFlags & 0x2dL) != 0) {



                if (vm != null) {
                    // read vm.onPhotos
                    vmOnPhotos = vm.getOnPhotos();
                    // read vm.onPosition
                    vmOnPosition = vm.getOnPosition();
                }
                // Both LiveData values are registered again together, switching observation to the
                // current view model's instances or dropping it when vm is null.
                updateLiveDataRegistration(0, vmOnPhotos);
                updateLiveDataRegistration(2, vmOnPosition);


                if (vmOnPhotos != null) {
                    // read vm.onPhotos.getValue()
                    vmOnPhotosGetValue = vmOnPhotos.getValue();
                }
                if (vmOnPosition != null) {
                    // read vm.onPosition.getValue()
                    vmOnPositionGetValue = vmOnPosition.getValue();
                }


                // A null list keeps the size at 0, and safeUnbox turns a null position into 0, so
                // the counter always gets the position plus one. For position 2 of 5 photos,
                // bindPhotoCount receives 3 and 5; with no data it receives 1 and 0.
                if (vmOnPhotosGetValue != null) {
                    // read vm.onPhotos.getValue().size()
                    vmOnPhotosGetValueInt0 = vmOnPhotosGetValue.size();
                }


                // read (vm.onPosition.getValue()) + (1)
                vmOnPositionGetValueInt1 = ViewDataBinding.safeUnbox(vmOnPositionGetValue) + 1;
        }
        // Mask 0x2a joins the invalidation, vm and onNickName bits; the nickname is read in its
        // own block so that a change to the position or photos does not touch it.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (vm != null) {
                    // read vm.onNickName
                    vmOnNickName = vm.getOnNickName();
                }
                updateLiveDataRegistration(1, vmOnNickName);


                if (vmOnNickName != null) {
                    // read vm.onNickName.getValue()
                    vmOnNickNameGetValue = vmOnNickName.getValue();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null value from a missing vm, LiveData or value is passed straight to the text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, vmOnNickNameGetValue);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // Passes the one-based index and the list size computed in the first block.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindPhotoCount(this.tvCount, vmOnPositionGetValueInt1, vmOnPhotosGetValueInt0);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Mask 0x29 leaves out the position bit, so moving between photos does not resend the
            // list to the pager.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindPhotoGallery(this.vpPhoto, vmOnPhotosGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.onPhotos
        flag 1 (0x2L): vm.onNickName
        flag 2 (0x4L): vm.onPosition
        flag 3 (0x8L): vm
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/
}
