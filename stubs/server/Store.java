// Stand-in server (see StubServer): the records it keeps in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The seed file holds one object per area ("start", "food", "orders", ...), each naming its
 * collections; all collections share one name space here. "${host}" in a seed text becomes this
 * server's address, so seeded image links reach it. Files under stubs/server/files/ are served
 * as they are (e.g. files/res/a.png at HOST/res/a.png).
 */
public final class Store {
    private final Map<String, JsonElement> collections = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final File files;

    Store(File seed, String hostUrl) throws IOException {
        files = new File(seed.getParentFile(), "files");
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("${host}", hostUrl);
        for (Map.Entry<String, JsonElement> area : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            for (Map.Entry<String, JsonElement> collection : area.getValue().getAsJsonObject().entrySet()) {
                if (collections.put(collection.getKey(), collection.getValue()) != null) {
                    throw new IllegalStateException("seed collection named twice: " + collection.getKey());
                }
            }
        }
    }

    /** A collection of records (an array in the seed); a new name starts empty. */
    public synchronized JsonArray list(String name) {
        JsonElement list = collections.get(name);
        if (list == null) {
            list = new JsonArray();
            collections.put(name, list);
        }
        return list.getAsJsonArray();
    }

    /** A single settings object of the seed (e.g. "config"). */
    public synchronized JsonObject object(String name) {
        return collections.get(name).getAsJsonObject();
    }

    /** The records whose field equals the value (compared as text). */
    public synchronized JsonArray select(String name, String field, Object value) {
        JsonArray found = new JsonArray();
        for (JsonElement record : list(name)) {
            JsonElement own = record.getAsJsonObject().get(field);
            if (own != null && !own.isJsonNull() && own.getAsString().equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record whose field equals the value, or null. */
    public synchronized JsonObject find(String name, String field, Object value) {
        JsonArray found = select(name, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Adds the record with the next free number in its id field, and returns it. */
    public synchronized JsonObject add(String name, String idField, JsonObject record) {
        long max = 0;
        for (JsonElement other : list(name)) {
            max = Math.max(max, other.getAsJsonObject().get(idField).getAsLong());
        }
        record.addProperty(idField, max + 1);
        list(name).add(record);
        return record;
    }

    /** Removes the records whose field equals the value; tells how many went. */
    public synchronized int remove(String name, String field, Object value) {
        int removed = 0;
        for (JsonObject record; (record = find(name, field, value)) != null; removed++) {
            list(name).remove(record);
        }
        return removed;
    }

    /** Keeps an uploaded file's bytes, served at HOST/path like the files below. */
    public synchronized void keep(String path, byte[] bytes) {
        uploads.put(path, bytes);
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    File file(String path) {
        File file = new File(files, path);
        return !path.contains("..") && file.isFile() ? file : null;
    }
}
