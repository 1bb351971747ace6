// Stand-in for the AndroidX data binding runtime (not served here): mapper base class.
package binding;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> a() {
        return new ArrayList<>();
    }
}
