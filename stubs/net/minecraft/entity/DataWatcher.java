// Stand-in for the host (Minecraft 1.8.9): an entity's watched values by index (6: a living entity's health), sent as S1C when they change.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataWatcher {
    private final Entity field_151511_a;  // owner
    private final Map<Integer, DataWatcher.WatchableObject> field_75695_b = new TreeMap<Integer, DataWatcher.WatchableObject>();  // watchedObjects
    private boolean field_75696_c;  // objectChanged

    public DataWatcher(Entity owner) {
        this.field_151511_a = owner;
    }

    /** addObject: a new watched value; the type from its class (0 byte, 1 short, 2 int, 3 float, 4 string) */
    public <T> void func_75682_a(int id, T object) {
        int type = object instanceof Byte ? 0 : object instanceof Short ? 1 : object instanceof Integer ? 2 : object instanceof Float ? 3
                : object instanceof String ? 4 : -1;
        if (type < 0) {
            throw new IllegalArgumentException("Unknown data type: " + object.getClass());
        }
        if (this.field_75695_b.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.field_75695_b.put(id, new DataWatcher.WatchableObject(type, id, object));
    }

    /** getWatchableObjectFloat */
    public float func_111145_d(int id) {
        return (Float) this.field_75695_b.get(id).func_75669_b();
    }

    /** updateObject: a changed value is marked to be sent */
    public <T> void func_75692_b(int id, T object) {
        DataWatcher.WatchableObject watched = this.field_75695_b.get(id);
        if (!object.equals(watched.func_75669_b())) {
            watched.func_75673_a(object);
            watched.func_75671_a(true);
            this.field_75696_c = true;
        }
    }

    /** getChanged: the values changed since the last call (null if none), no longer marked */
    public List<DataWatcher.WatchableObject> func_75688_b() {
        List<DataWatcher.WatchableObject> changed = null;
        if (this.field_75696_c) {
            for (DataWatcher.WatchableObject watched : this.field_75695_b.values()) {
                if (watched.func_75670_d()) {
                    watched.func_75671_a(false);
                    if (changed == null) {
                        changed = new ArrayList<DataWatcher.WatchableObject>();
                    }
                    changed.add(watched);
                }
            }
        }
        this.field_75696_c = false;
        return changed;
    }

    /** getAllWatched */
    public List<DataWatcher.WatchableObject> func_75685_c() {
        return new ArrayList<DataWatcher.WatchableObject>(this.field_75695_b.values());
    }

    /** updateWatchedObjectsFromList: the values a packet carries replace the ones this watcher has */
    public void func_75687_a(List<DataWatcher.WatchableObject> list) {
        for (DataWatcher.WatchableObject received : list) {
            DataWatcher.WatchableObject watched = this.field_75695_b.get(received.func_75672_a());
            if (watched != null) {
                watched.func_75673_a(received.func_75669_b());
            }
        }
        this.field_75696_c = true;
    }

    public static class WatchableObject {
        private final int field_75678_a;  // objectType
        private final int field_75676_b;  // dataValueId
        private Object field_75677_c;  // watchedObject
        private boolean field_75675_d;  // watched

        public WatchableObject(int type, int id, Object object) {
            this.field_75678_a = type;
            this.field_75676_b = id;
            this.field_75677_c = object;
            this.field_75675_d = true;
        }

        /** getDataValueId */
        public int func_75672_a() {
            return this.field_75676_b;
        }

        /** setObject */
        public void func_75673_a(Object object) {
            this.field_75677_c = object;
        }

        /** getObject */
        public Object func_75669_b() {
            return this.field_75677_c;
        }

        /** isWatched */
        public boolean func_75670_d() {
            return this.field_75675_d;
        }

        /** setWatched */
        public void func_75671_a(boolean watched) {
            this.field_75675_d = watched;
        }

        @Override
        public String toString() {
            return this.field_75676_b + "=" + this.field_75677_c;
        }
    }
}
