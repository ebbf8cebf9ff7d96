/*
 * A two-thumb horizontal slider that picks an integer range [lowerValue, upperValue] inside
 * [minValue, maxValue]. The constructor inflates the track and thumb rows and looks up their
 * spacer views. updateWeights turns the current values into LinearLayout weights, so thumbs and
 * the highlighted span are placed by proportion rather than by pixel arithmetic. onTouchEvent
 * picks a thumb on press, maps each move to a value, clamps it to keep minGap, then re-weights and
 * notifies the listener. Release or cancel goes through endDrag, which reports whether either
 * value differs from the press-time snapshot.
 */
package kr.co.taltador.ver1.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import kr.co.dalrino.buddy.R;

public class RangeSlider extends FrameLayout {

  public FrameLayout sliderContainer;
  public View rangeLeftSpace;
  public View rangeCenterSpace;
  public View rangeRightSpace;
  public View rangeContainer;

  public View lowerThumbLeftSpace;
  public View lowerThumb;
  public View lowerCircle;
  public View lowerThumbRightSpace;

  public View upperThumbLeftSpace;
  public View upperThumb;
  public View upperThumbRightSpace;

  /**
   * leftParams is shared by rangeLeftSpace and lowerThumbLeftSpace, and rightParams by
   * rangeRightSpace and upperThumbRightSpace, so one weight update moves the track edge and its
   * thumb together.
   */
  public LinearLayout.LayoutParams leftParams;
  public LinearLayout.LayoutParams rightParams;
  public LinearLayout.LayoutParams centerParams;

  public LinearLayout.LayoutParams lowerRightParams;
  public LinearLayout.LayoutParams upperLeftParams;

  public int minValue = 0;
  public int maxValue = 100;
  public int lowerValue = 10;
  public int upperValue = 90;
  public int minGap = 10;
  /**
   * Evaluated once at construction (100 - 10 = 90); later changes to maxValue or minGap leave it
   * as is unless setMaxMinValue is called.
   */
  public int maxMinValue = maxValue - minGap;
  public boolean sliderDisabled = false;

  public boolean fixMinValue;
  /**
   * Values captured on ACTION_DOWN so endDrag can tell whether the gesture moved anything.
   */
  public int downLowerValue;
  public int downUpperValue;
  public OnValueChangeListener valueChangeListener;


  // Internal state
  public boolean touchActive = false;
  public boolean movingLower = false;

  public RangeSlider(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    // Inflated with a null root, so the root's XML layout params are not applied; addView supplies
    // MATCH_PARENT by WRAP_CONTENT instead.
    sliderContainer = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_range_slider, null);
    addView(sliderContainer, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ));

    rangeLeftSpace = sliderContainer.findViewById(R.id.range_left_space);
    rangeCenterSpace = sliderContainer.findViewById(R.id.range_center_space);
    rangeRightSpace = sliderContainer.findViewById(R.id.range_right_space);
    rangeContainer = sliderContainer.findViewById(R.id.range_container);

    lowerThumbLeftSpace = sliderContainer.findViewById(R.id.lower_thumb_left_space);
    lowerThumb = sliderContainer.findViewById(R.id.lower_thumb);
    lowerCircle = sliderContainer.findViewById(R.id.lower_circle);
    lowerThumbRightSpace = sliderContainer.findViewById(R.id.lower_thumb_right_space);

    upperThumbLeftSpace = sliderContainer.findViewById(R.id.upper_thumb_left_space);
    upperThumb = sliderContainer.findViewById(R.id.upper_thumb);
    upperThumbRightSpace = sliderContainer.findViewById(R.id.upper_thumb_right_space);

    final float scale = getContext().getResources().getDisplayMetrics().density;
    // For example, at density 2.0 this is 10 px; the cast truncates fractional pixels.
    int height = (int) (5 * scale); // 5dp converted to pixels

    // Width 0 lets weight alone decide each spacer's share of its row.
    leftParams = new LinearLayout.LayoutParams(0, height);
    rightParams = new LinearLayout.LayoutParams(0, height);
    centerParams = new LinearLayout.LayoutParams(0, height);
    upperLeftParams = new LinearLayout.LayoutParams(0, 0);
    lowerRightParams = new LinearLayout.LayoutParams(0, 0);

    // Required so the default values are reflected before first layout.
    updateWeights();
  }


  public void endDrag()
  {
    touchActive = fixMinValue;
    requestDisallowInterceptTouchEvent(false);
    boolean changed = lowerValue != downLowerValue || upperValue != downUpperValue;
    if(valueChangeListener != null)
      valueChangeListener.onDragEnded(this, changed);
  }


  /**
   * Each row's spacer weights add up to the value span, so a thumb sits at its value's fraction of
   * the width. With 0..100 and 10..90: track 10/80/10, lower row 10/90, upper row 90/10. Call this
   * after every value change.
   */
  public void updateWeights()
  {
    leftParams.weight = lowerValue - minValue;
    rangeLeftSpace.setLayoutParams(leftParams);
    centerParams.weight = upperValue - lowerValue;
    rangeCenterSpace.setLayoutParams(centerParams);
    rightParams.weight = maxValue - upperValue;
    rangeRightSpace.setLayoutParams(rightParams);

    lowerThumbLeftSpace.setLayoutParams(leftParams);
    lowerRightParams.weight = maxValue - lowerValue;
    lowerThumbRightSpace.setLayoutParams(lowerRightParams);

    upperLeftParams.weight = upperValue - minValue;
    upperThumbLeftSpace.setLayoutParams(upperLeftParams);
    upperThumbRightSpace.setLayoutParams(rightParams);
  }


  public int getLowerValue()
  {
    return lowerValue;
  }


  public int getMaxValue()
  {
    return maxValue;
  }


  public int getMinValue()
  {
    return minValue;
  }


  public int getUpperValue()
  {
    return upperValue;
  }


  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Returning false on the press means this view gets no further events for that gesture.
    if (sliderDisabled) return false;

    final int action = event.getAction();

    switch (action & MotionEvent.ACTION_MASK)
    {
      case MotionEvent.ACTION_DOWN:
        downLowerValue = lowerValue;
        downUpperValue = upperValue;
        int x = (int) event.getX();
        int lowerThumbLeft = lowerThumb.getLeft();
        int lowerThumbWidth = lowerThumb.getWidth();

        // The hit test uses the thumb's current pixel bounds; a press that misses both thumbs
        // leaves touchActive unchanged.
        if(x >= lowerThumbLeft && x < (lowerThumbLeft + lowerThumbWidth))
        {
          if(fixMinValue == false) {
            movingLower = true;
            touchActive = true;
          }
        }
        else
        {
          int upperThumbLeft = upperThumb.getLeft();
          if(x >= upperThumbLeft && x < (upperThumbLeft + lowerThumbWidth))
          {
            movingLower = false;
            touchActive = true;
          }
        }

        // Keeps parents such as scroll containers from stealing the drag once a thumb is grabbed.
        if(touchActive)
          requestDisallowInterceptTouchEvent(true);

        break;

      case MotionEvent.ACTION_MOVE:
        if (touchActive)
        {
          float newValue;
          x = (int) event.getX();
          int visibleWidth = rangeContainer.getWidth();
          int visibleLeftPos = rangeContainer.getLeft();
          // Pixels per value unit: a 500 px track over a range of 100 gives 5. Half a unit in
          // pixels is added so the int cast rounds. For example, x 257 with track left 10 gives
          // (247 + 2.5) / 5 = 49.9, which is stored as 49.
          float pixelToValue = visibleWidth / (float) (maxValue - minValue);
          float halfThumbValue = pixelToValue / 2;

          if(movingLower) // Moving lower thumb
          {
            newValue = ((x - visibleLeftPos) + halfThumbValue) / pixelToValue + minValue;
            if (newValue < minValue) newValue = minValue;
            // The lower thumb is kept between minValue and the smaller of maxMinValue and
            // upperValue - minGap.
            if (newValue > maxMinValue) newValue = maxMinValue;
            if (newValue > (upperValue - minGap))
              newValue = upperValue - minGap;

            if(lowerValue != newValue)
            {
              lowerValue = (int)newValue;
              updateWeights();
              if(valueChangeListener != null)
                valueChangeListener.onValueChanged(this);
            }
          }
          else  // Moving upper thumb
          {
            newValue = ((x - visibleLeftPos) + halfThumbValue) / pixelToValue + minValue;
            // The upper thumb is kept at most maxValue and at least lowerValue + minGap.
            if (newValue > maxValue) newValue = maxValue;
            else if (newValue < (lowerValue + minGap))
              newValue = lowerValue + minGap;

            if(upperValue != newValue)
            {
              upperValue = (int)newValue;
              updateWeights();
              if(valueChangeListener != null)
                valueChangeListener.onValueChanged(this);
            }
          }
        }
        break;

      case MotionEvent.ACTION_UP:
        if (touchActive)
          endDrag();
        break;

      case MotionEvent.ACTION_CANCEL:
        if (touchActive)
          endDrag();
        break;
    }

    // After setFixMinValue(true), touchActive stays true across gestures and movingLower stays
    // false, so a press anywhere drags the upper thumb.
    return touchActive;
  }


  public void setFixMinValue(boolean fixMinValue)
  {
    this.fixMinValue = fixMinValue;
    if(!fixMinValue)
    {
      // Unlocking also clears any armed drag so the next press must hit a thumb.
      movingLower = touchActive = false;
    }
    else
    {
      movingLower = false;
      touchActive = true;
    }
  }


  /**
   * Takes a View visibility constant such as VISIBLE or GONE.
   */
  public void setLowerCircleVisibile(int visibile)
  {
    lowerCircle.setVisibility(visibile);
  }


  public void setMaxMinValue(int maxMinValue)
  {
    this.maxMinValue = maxMinValue;
  }


  public void setOnValueChangeListener(OnValueChangeListener valueChangeListener)
  {
    this.valueChangeListener = valueChangeListener;
  }


  public void setSliderEnabled(boolean enabled)
  {
    // When disabled, touches are ignored, the outer track parts are hidden and the selected span
    // is drawn grey.
    sliderDisabled = enabled == false;

    if(enabled)
    {
      rangeLeftSpace.setVisibility(VISIBLE);
      rangeCenterSpace.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
      rangeRightSpace.setVisibility(VISIBLE);
    }
    else
    {
      rangeLeftSpace.setVisibility(INVISIBLE);
      rangeCenterSpace.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_80));
      rangeRightSpace.setVisibility(INVISIBLE);
    }
  }


  /**
   * onValueChanged fires on each move that sets a value; onDragEnded fires once per release or
   * cancel of an active drag.
   */
  public interface OnValueChangeListener {
    void onValueChanged(RangeSlider slider);
    void onDragEnded(RangeSlider slider, boolean changed);
  }
}
