/*
 * Compares list items for a diffing list adapter, using the kind value to choose the item type and
 * the field that identifies an item. Kind 0 treats items as NamedItem, 1 as LabelItem, 2 as
 * DetailItem and any other value as KeyedItem. An adapter must pair the callback with items of the
 * matching type, or the casts fail.
 */
package app.gallery;

import androidx.annotation.NonNull;

import app.list.ItemDiffBase;
import app.model.DetailItem;
import app.model.KeyedItem;
import app.model.LabelItem;
import app.model.NamedItem;

public final class ItemDiffCallback extends ItemDiffBase {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void consumePair(Object one, Object two) {
        // This only casts both arguments to the type for the kind and returns, so a mismatched
        // item still throws ClassCastException here.
        switch (kind) {
            case 0: {
                NamedItem itemOne = (NamedItem) one;
                NamedItem itemTwo = (NamedItem) two;
                return;
            }
            case 1: {
                LabelItem itemOne = (LabelItem) one;
                LabelItem itemTwo = (LabelItem) two;
                return;
            }
            case 2: {
                DetailItem itemOne = (DetailItem) one;
                DetailItem itemTwo = (DetailItem) two;
                return;
            }
            default: {
                KeyedItem itemOne = (KeyedItem) one;
                KeyedItem itemTwo = (KeyedItem) two;
                return;
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(@NonNull Object one, @NonNull Object two) {
        // Two items count as the same when their identifying fields are equal. Objects.equals
        // makes two null values equal and a null against a non-null value unequal.
        switch (kind) {
            case 0: {
                NamedItem imageOne = (NamedItem) one;
                NamedItem imageTwo = (NamedItem) two;

                return java.util.Objects.equals(imageOne.getName(), imageTwo.getName());
            }
            case 1: {
                LabelItem imageOne = (LabelItem) one;
                LabelItem imageTwo = (LabelItem) two;

                // For kind 1, two LabelItems with label "Beach" count as one item, even if their
                // other fields differ.
                return java.util.Objects.equals(imageOne.getLabel(), imageTwo.getLabel());
            }
            case 2: {
                DetailItem imageOne = (DetailItem) one;
                DetailItem imageTwo = (DetailItem) two;

                return java.util.Objects.equals(imageOne.getDetail(), imageTwo.getDetail());
            }
            default: {
                KeyedItem imageOne = (KeyedItem) one;
                KeyedItem imageTwo = (KeyedItem) two;

                // Any kind other than 0, 1 or 2, including negative values, falls through to
                // KeyedItem keys.
                return java.util.Objects.equals(imageOne.getKey(), imageTwo.getKey());
            }
        }
    }
}
