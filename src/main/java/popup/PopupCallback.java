package popup;

import androidx.appcompat.widget.SearchView;

public interface PopupCallback extends SearchView.OnSuggestionListener {
}
