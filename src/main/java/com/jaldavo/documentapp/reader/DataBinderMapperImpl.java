/*
 * Data binding mapper whose only dependency, returned from collectDependencies, is the library's
 * base adapters mapper.
 */
package com.jaldavo.documentapp.reader;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   static {
      new SparseIntArray(0);
   }

   public final List collectDependencies() {
      ArrayList mappers = new ArrayList(1);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }
}
