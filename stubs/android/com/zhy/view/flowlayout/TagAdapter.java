// Stand-in for the FlowLayout library's TagAdapter: the tag items, their views and the selected positions.
package com.zhy.view.flowlayout;

import android.view.View;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
  final List<T> data;
  final Set<Integer> selected = new HashSet<>();
  TagFlowLayout owner;

  public TagAdapter(List<T> data) { this.data = data; }

  public abstract View getView(FlowLayout parent, int position, T t);

  public void setSelectedList(Set<Integer> set) {
    selected.clear();
    selected.addAll(set);
    if (owner != null) owner.showSelection();
  }
}
