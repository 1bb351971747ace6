// Stand-in for Realm Java's RealmQuery: filters the stored objects of one class by field values.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public final class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> cls;
    private final List<String> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private final List<Boolean> ignoreCase = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> cls) {
        this.realm = realm;
        this.cls = cls;
    }

    /** equalTo(field, value, casing): casing 2 compares ignoring case, any other value exactly. */
    public RealmQuery<E> b(int casing, String field, String value) {
        fields.add(field);
        values.add(value);
        ignoreCase.add(casing == 2);
        return this;
    }

    /** findFirst: the first match, or null. */
    public E d() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Returns a fresh list, not a live auto-updating RealmResults as in Realm.
     */
    public List<E> findAll() {
        List<E> result = new ArrayList<>();
        for (RealmObject object : realm.table(cls)) {
            if (matches(object)) {
                result.add(cls.cast(object));
            }
        }
        return result;
    }

    private boolean matches(RealmObject object) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                // getField sees public fields only, so non-public model fields throw here, while
                // Realm queries them.
                Object value = cls.getField(fields.get(i)).get(object);
                String wanted = values.get(i);
                boolean same = ignoreCase.get(i) ? wanted != null && wanted.equalsIgnoreCase((String) value)
                        : wanted == null ? value == null : wanted.equals(value);
                if (!same) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field for " + cls.getSimpleName(), e);
        }
    }
}
