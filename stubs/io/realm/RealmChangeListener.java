// Stand-in for Realm Java's RealmChangeListener: called after each commit.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
