// Stand-in for TedKeyboardObserver's Rx form: emits true/false as the soft keyboard shows/hides, read from the window's visible frame.
package gun0912.tedkeyboardobserver;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import io.reactivex.Observable;

public class TedRxKeyboardObserver {
  private final Activity activity;

  public TedRxKeyboardObserver(Activity activity) { this.activity = activity; }

  // The keyboard counts as shown while it covers more than 15% of the window's height.
  public Observable<Boolean> listen() {
    return Observable.create(e -> {
      View root = activity.getWindow().getDecorView();
      Rect r = new Rect();
      boolean[] shown = {false};
      ViewTreeObserver.OnGlobalLayoutListener l = () -> {
        root.getWindowVisibleDisplayFrame(r);
        boolean now = root.getHeight() - r.bottom > root.getHeight() * 0.15;
        if (now != shown[0]) { shown[0] = now; e.onNext(now); }
      };
      root.getViewTreeObserver().addOnGlobalLayoutListener(l);
      e.setCancellable(() -> root.getViewTreeObserver().removeOnGlobalLayoutListener(l));
    });
  }
}
