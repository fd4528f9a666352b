/*
 * An ImageButton that only passes its context and layout attributes to the platform constructor.
 */
package com.quavaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** The app's ImageButton. */
public class ColorableImageButton extends ImageButton {
  public ColorableImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
