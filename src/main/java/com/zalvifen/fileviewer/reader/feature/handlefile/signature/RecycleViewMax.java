/*
 * Keeps a RecyclerView from growing past a fixed height while still allowing smaller heights.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose height is capped at 500 px.
 */
public final class RecycleViewMax extends RecyclerView {
   public RecycleViewMax(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, and the parent's own height spec is ignored.
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(500, Integer.MIN_VALUE));
   }
}
