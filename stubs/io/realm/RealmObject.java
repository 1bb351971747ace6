// Stand-in for Realm Java's RealmObject: a stored object knows the Realm that holds it.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
    transient Realm realm;

    /** Deletes this object from its Realm. */
    public final void c() {
        if (realm == null) {
            throw new IllegalStateException("Object is not managed by a Realm");
        }
        realm.checkInTransaction();
        // Afterwards the object stays readable, unlike Realm, where it becomes invalid.
        realm.table(getClass()).remove(this);
        realm = null;
    }
}
