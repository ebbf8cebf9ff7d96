/*
 * Drives a loading overlay from two bound values: a Boolean show flag and a click listener. The
 * show flag starts or stops the animation on the loading image and sets the progress state of the
 * root ConstraintLayout. Setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, then updates only the views
 * whose inputs changed. The constructor calls invalidateAll so the first pass sets every view,
 * including the root's one-time click listener.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt;

public class LayoutLoadingBindingImpl extends LayoutLoadingBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;

    public LayoutLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the view tree: slot 0 is the root
        // ConstraintLayout and slot 1 the loading image. There are no included layouts or id-only
        // views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        // The binding tags used to locate views are cleared once the views are held in fields.
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x8 is the full-rebind bit that makes
                // executeBindings re-run every expression, including the root click listener.
                mDirtyFlags = 0x8L;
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
        // Any id other than 14, 15 or 20 returns false, telling the caller the variable does not
        // belong to this layout.
        if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
        }
        else if (15 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
    }
    @Override
    public void setShow(@Nullable java.lang.Boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        // show
        java.lang.Boolean show = mShow;
        // safeUnbox(show)
        boolean showJavaLangObjectNull1 = false;

        // 0xc is show (0x4) plus full rebind (0x8). safeUnbox turns a null Boolean into false, so
        // setShow(null) hides the progress instead of throwing. For example, setShow(true) leaves
        // dirty 0x4; 0x4 & 0xc is nonzero, so both adapters get true, while the 0x8 branch below
        // is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(show)
                showJavaLangObjectNull1 = androidx.databinding.ViewDataBinding.safeUnbox(show);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapterExtensionsKt.startAnimation(this.loading, showJavaLangObjectNull1);
            BindingAdapterExtensionsKt.bindShowProgress(this.mboundView0, showJavaLangObjectNull1);
        }
        // The root click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback94);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // listener
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;


        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 2 (0x4L): show
        flag 3 (0x8L): null
    flag mapping end*/
}
