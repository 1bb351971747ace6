package popup;

import androidx.appcompat.widget.SearchView;

public interface PopupListener extends SearchView.OnQueryTextListener {
}
