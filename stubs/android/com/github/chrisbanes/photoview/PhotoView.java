// Stand-in for the PhotoView library: a plain ImageView (no zoom gestures; the app calls none).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  public PhotoView(Context c, AttributeSet a) { super(c, a); }
}
