/*
 * A ViewPager that catches IllegalArgumentException during touch interception, prints it and
 * declines the touch instead of letting it propagate.
 */
package kr.co.taltador.ver1.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // IllegalArgumentException thrown while intercepting touches is swallowed
        try {
            event.getAction();

            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the gesture to the child views.
            return false;
        }
    }

}
