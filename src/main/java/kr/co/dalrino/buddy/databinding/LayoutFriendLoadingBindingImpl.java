/*
 * Drives the loading layout: it shows or hides the message, passes the show flag to the image
 * animation and progress adapters, and installs one click listener on the root. Setters store a
 * value, set a dirty bit under the lock and request a rebind. executeBindings takes and clears the
 * bits and runs the blocks whose masks match. The root's click listener is created once in the
 * constructor and attached only on a full rebind.
 */
package kr.co.dalrino.buddy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFriendLoadingBindingImpl extends LayoutFriendLoadingBinding implements kr.co.dalrino.buddy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public LayoutFriendLoadingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 root, 1 loading image and 2 message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFriendLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new kr.co.dalrino.buddy.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is created, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is the only bit that makes the root's click
                // listener be set.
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
        if (15 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setListener((kr.co.dalrino.buddy.extensions.OnSingleClickListener) variable);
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
    public void setMessage(@Nullable java.lang.String Message) {
        // The field is stored before its bit is set, so a pass that sees bit 0x1 also reads the
        // new message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kr.co.dalrino.buddy.extensions.OnSingleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
            // Taking and zeroing the bits in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
        boolean show = false;
        java.lang.Boolean show1 = mShow;
        boolean messageEmpty = false;
        int messageTvMsgAndroidVisibilityGone = 0;

        // Mask 0x9 is the message bit 0x1 plus 0x8. TextUtils.isEmpty is true for null and "", so
        // null or "" gives GONE, while "Loading" gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {


            // read TextUtils.isEmpty(message)
            messageEmpty = android.text.TextUtils.isEmpty(message);
            if((dirtyFlags & 0x9L) != 0) {
                if(messageEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE
                messageTvMsgAndroidVisibilityGone = (messageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Mask 0xc is the show bit 0x4 plus 0x8; null unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read show.unbox()
                show = androidx.databinding.ViewDataBinding.safeUnbox(show1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both calls are in one block with the same flag, so the image animation call and the
            // root's progress call always receive the same value.
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.startAnimation(this.loading, show);
            kr.co.dalrino.buddy.extensions.BindingAdapterExtensionsKt.bindShowProgress(this.mboundView0, show);
        }
        // Bit 0x2 from setListener is in none of the masks, so a listener change runs a pass that
        // writes no view; mListener is read only inside the click callback.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, message);
            // Visibility is set in the same block as the text, so clearing the message hides the
            // view in the same pass.
            this.tvMsg.setVisibility(messageTvMsgAndroidVisibilityGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // the click is consumed without invoking the listener
        kr.co.dalrino.buddy.extensions.OnSingleClickListener listener = mListener;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
