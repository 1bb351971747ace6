package a0;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import io.realm.Realm;

/** ViewModelProvider, plus the app's data source. */
public final class a_2 extends ViewModelProvider {
    public a_2(@NonNull ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T G(Class<T> modelClass) {
        return get(modelClass);
    }

    /** The app's data source: the open store. */
    public static DataSource I() {
        return new DataSource(Realm.getDefaultInstance());
    }
}
