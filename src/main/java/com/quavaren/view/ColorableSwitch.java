/*
 * A Switch whose single constructor hands its context and layout attributes to the platform's.
 */
package com.quavaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** The app's Switch. */
public class ColorableSwitch extends Switch {
  public ColorableSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
