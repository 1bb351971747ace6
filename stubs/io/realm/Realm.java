// Stand-in for Realm Java (its native library does not load on this JVM): the objects of each class are
// kept in memory and written to one file in the app's files dir on every commit.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Realm {
    private static File file;
    /**
     * One instance is shared by every caller and thread, unlike Realm, whose instances are
     * confined to one thread and reference-counted with close().
     */
    private static Realm instance;

    private final HashMap<String, ArrayList<RealmObject>> tables;
    private final List<RealmChangeListener<Realm>> listeners = new ArrayList<>();
    private boolean inTransaction;

    private Realm(HashMap<String, ArrayList<RealmObject>> tables) {
        this.tables = tables;
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                object.realm = this;
            }
        }
    }

    /** Points the store at the app's files dir; the next getDefaultInstance reads it from there. */
    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        instance = null;
    }

    @SuppressWarnings("unchecked")
    public static synchronized Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        if (instance == null) {
            HashMap<String, ArrayList<RealmObject>> tables = new HashMap<>();
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    tables = (HashMap<String, ArrayList<RealmObject>>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            instance = new Realm(tables);
        }
        return instance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> cls) {
        return new RealmQuery<>(this, cls);
    }

    /** Begins a write transaction. */
    public void b() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    /** Commits the write transaction: saves the store and tells the change listeners. */
    public void m() {
        checkInTransaction();
        inTransaction = false;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        for (RealmChangeListener<Realm> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    /** Copies an object into the store. */
    public <E extends RealmObject> E G(E object) {
        checkInTransaction();
        table(object.getClass()).add(object);
        object.realm = this;
        return object;
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }

    ArrayList<RealmObject> table(Class<?> cls) {
        ArrayList<RealmObject> table = tables.get(cls.getName());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(cls.getName(), table);
        }
        return table;
    }
}
