// Stand-in for the FlowLayout library's FlowLayout: places children left to right, wrapping into rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the FlowLayout library, which aligns each row by its tag_gravity attribute (left, center
 * or right), this stub reads no attributes of its own and always packs each row from the left.
 */
public class FlowLayout extends ViewGroup {
  public FlowLayout(Context c, AttributeSet a) { super(c, a); }

  // Walks the children in rows no wider than max; places them when layout is true. Returns {width, height}.
  private int[] flow(int max, boolean layout) {
    int x = 0, y = 0, rowH = 0, w = 0, l = getPaddingLeft(), t = getPaddingTop();
    for (int i = 0; i < getChildCount(); i++) {
      View v = getChildAt(i);
      if (v.getVisibility() == GONE) continue;
      MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
      int cw = v.getMeasuredWidth() + p.leftMargin + p.rightMargin, ch = v.getMeasuredHeight() + p.topMargin + p.bottomMargin;
      if (x > 0 && x + cw > max) { y += rowH; x = 0; rowH = 0; }
      if (layout) v.layout(l + x + p.leftMargin, t + y + p.topMargin, l + x + p.leftMargin + v.getMeasuredWidth(), t + y + p.topMargin + v.getMeasuredHeight());
      x += cw; rowH = Math.max(rowH, ch); w = Math.max(w, x);
    }
    return new int[] {w, y + rowH};
  }

  @Override protected void onMeasure(int ws, int hs) {
    for (int i = 0; i < getChildCount(); i++) measureChildWithMargins(getChildAt(i), ws, 0, hs, 0);
    int pw = getPaddingLeft() + getPaddingRight();
    int[] s = flow(MeasureSpec.getMode(ws) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(ws) - pw, false);
    setMeasuredDimension(resolveSize(s[0] + pw, ws), resolveSize(s[1] + getPaddingTop() + getPaddingBottom(), hs));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) { flow(r - l - getPaddingLeft() - getPaddingRight(), true); }

  @Override public LayoutParams generateLayoutParams(AttributeSet a) { return new MarginLayoutParams(getContext(), a); }

  @Override protected LayoutParams generateDefaultLayoutParams() { return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); }

  @Override protected LayoutParams generateLayoutParams(LayoutParams p) { return new MarginLayoutParams(p); }

  @Override protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }
}
