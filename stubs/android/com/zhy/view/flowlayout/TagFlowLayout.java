// Stand-in for the FlowLayout library's TagFlowLayout: a flow layout of tags that select on click.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TagFlowLayout extends FlowLayout {
  public interface OnSelectListener { void onSelected(Set<Integer> selectPosSet); }

  public interface OnTagClickListener { boolean onTagClick(View view, int position, FlowLayout parent); }

  private TagAdapter adapter;
  private int maxSelectCount = -1;
  private OnSelectListener onSelect;
  private OnTagClickListener onTagClick;

  // A layout may limit the selection with the app attribute max_select (when the app declares it).
  public TagFlowLayout(Context c, AttributeSet a) {
    super(c, a);
    int id = c.getResources().getIdentifier("max_select", "attr", c.getPackageName());
    if (id == 0) return;
    TypedArray t = c.obtainStyledAttributes(a, new int[] {id});
    maxSelectCount = t.getInt(0, -1);
    t.recycle();
  }

  public TagAdapter getAdapter() { return adapter; }

  public void setAdapter(TagAdapter a) {
    adapter = a;
    a.owner = this;
    removeAllViews();
    for (int i = 0; i < a.data.size(); i++) {
      View v = a.getView(this, i, a.data.get(i));
      int p = i;
      v.setOnClickListener(x -> click(x, p));
      addView(v);
    }
    showSelection();
  }

  void showSelection() {
    for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(adapter.selected.contains(i));
  }

  // A click toggles the tag; with a limit of 1 it replaces the selection, with a higher limit it is ignored once full.
  private void click(View v, int p) {
    Set<Integer> s = adapter.selected;
    if (!s.remove(p)) {
      if (maxSelectCount == 1) s.clear();
      if (maxSelectCount < 0 || s.size() < maxSelectCount) s.add(p);
    }
    showSelection();
    if (onSelect != null) onSelect.onSelected(new HashSet<>(s));
    if (onTagClick != null) onTagClick.onTagClick(v, p, this);
  }

  public Set<Integer> getSelectedList() { return adapter == null ? new HashSet<>() : new HashSet<>(adapter.selected); }

  public int getMaxSelectCount() { return maxSelectCount; }

  public void setMaxSelectCount(int n) { maxSelectCount = n; }

  public void setOnSelectListener(OnSelectListener l) { onSelect = l; }

  public void setOnTagClickListener(OnTagClickListener l) { onTagClick = l; }
}
