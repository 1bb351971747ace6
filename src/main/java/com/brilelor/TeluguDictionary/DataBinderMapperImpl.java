/*
 * Registers no layouts of its own, since LAYOUT is empty, and a() returns a single-element list
 * that delegates to the data binding library's base adapters mapper.
 */
package com.brilelor.TeluguDictionary;

import binding.DataBinderMapper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> a() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
