// Stand-in for Realm Java's generated-proxy interface; the project's model classes are plain objects.
package io.realm.internal;

public interface RealmObjectProxy {
    void b();
}
