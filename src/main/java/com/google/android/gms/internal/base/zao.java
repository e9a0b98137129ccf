/*
 * Registers a broadcast receiver for a filter and returns the sticky intent that
 * Context.registerReceiver reports, picking the flagged or unflagged overload based on zan.zaa().
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import compat.ContextColors;

public final class zao extends ContextColors {
   @ResultIgnorabilityUnspecified
   @Deprecated
   @Nullable
   public static Intent zaa(Context context, @Nullable BroadcastReceiver receiver, IntentFilter filter) {
      if (zan.zaa()) {
         if (zan.zaa()) {
            int flags = 2;
            return context.registerReceiver(receiver, filter, flags);
         }

         int noFlags = 0;
         return context.registerReceiver(receiver, filter, noFlags);
      } else {
         // When zan.zaa() is false, the two-argument overload is used, which takes no flags.
         return context.registerReceiver(receiver, filter);
      }
   }
}
