// Stand-in for androidx.databinding:databinding-adapters (not served): the base adapters module's
// mapper, which maps no layouts and depends on no other module.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
