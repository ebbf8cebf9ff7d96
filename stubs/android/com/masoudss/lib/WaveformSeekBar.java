// Stand-in for the WaveformSeekBar library: draws the given amplitudes as bars, coloured up to the progress (0..100).
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import java.util.List;
import linc.com.amplituda.Amplituda;

/**
 * Unlike the WaveformSeekBar library, which reads its wave attributes from the layout and lets the
 * user drag along the wave to seek, this stub passes the attribute set only to View and handles no
 * touch, so progress changes only through setProgress.
 */
public class WaveformSeekBar extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int[] sample = new int[0];
  private float progress;
  private int backgroundColor = Color.LTGRAY, progressColor = Color.DKGRAY;

  public WaveformSeekBar(Context c, AttributeSet a) { super(c, a); }

  public void setSampleFrom(int[] s) { sample = s.clone(); postInvalidate(); }

  public void setSampleFrom(String path) {
    List<Integer> a = new Amplituda(getContext()).processAudio(path, null).get().amplitudesAsList();
    int[] s = new int[a.size()];
    for (int i = 0; i < s.length; i++) s[i] = a.get(i);
    setSampleFrom(s);
  }

  public float getProgress() { return progress; }

  public void setProgress(float p) { progress = p; postInvalidate(); }

  public void setWaveBackgroundColor(int c) { backgroundColor = c; postInvalidate(); }

  public void setWaveProgressColor(int c) { progressColor = c; postInvalidate(); }

  // One bar per 4dp; each bar shows the largest sample of its share, scaled to the loudest one.
  @Override protected void onDraw(Canvas c) {
    float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
    int bars = Math.min(sample.length, (int) (w / (4 * getResources().getDisplayMetrics().density))), max = 1;
    for (int s : sample) max = Math.max(max, Math.abs(s));
    float step = w / Math.max(bars, 1), mid = getPaddingTop() + h / 2;
    for (int i = 0; i < bars; i++) {
      int v = 0;
      for (int j = i * sample.length / bars; j < (i + 1) * sample.length / bars; j++) v = Math.max(v, Math.abs(sample[j]));
      float x = getPaddingLeft() + i * step, bh = Math.max(2f, h * v / max) / 2;
      paint.setColor(i * 100f / bars < progress ? progressColor : backgroundColor);
      c.drawRect(x + step / 4, mid - bh, x + step * 3 / 4, mid + bh, paint);
    }
  }
}
