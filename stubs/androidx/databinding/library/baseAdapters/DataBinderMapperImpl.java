// Stand-in for the AndroidX data binding base adapters (not served here): mapper with no dependencies.
package androidx.databinding.library.baseAdapters;

import binding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
