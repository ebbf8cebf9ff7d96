/*
 * Adapts the app's OnSingleClickListener to a callback interface: each instance keeps a Listener
 * and a source id and forwards onSingleClick with that id, so one Listener can tell several
 * sources apart.
 */
package kr.co.dalrino.buddy.generated.callback;

import android.view.View;

import androidx.annotation.Nullable;

public final class OnSingleClickListener implements kr.co.dalrino.buddy.extensions.OnSingleClickListener {
    final Listener mListener; final int mSourceId;
    public OnSingleClickListener(@Nullable Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onSingleClick(View view) {
        mListener._internalCallbackOnSingleClick(mSourceId, view);
    }
    /**
     * sourceId is the value given to the constructor of the forwarding instance.
     */
    public interface Listener {
        void _internalCallbackOnSingleClick(int sourceId , View callbackArg_0);
    }
}
