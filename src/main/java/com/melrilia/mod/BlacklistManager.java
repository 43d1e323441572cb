/*
 * Keeps the client's set of blacklisted item ids, loaded lazily from a pretty-printed JSON list of
 * id strings under the game directory's config folder and written back after each toggle.
 * getInstance triggers that one-time load, so every caller queries a set that already includes the
 * saved file. isBlacklisted and toggle map an item to its registry id before touching the set.
 */
package com.melrilia.mod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

public class BlacklistManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Type TYPE = new TypeToken<Set<String>>() {}.getType();
	private static final BlacklistManager INSTANCE = new BlacklistManager();

    private final Set<class_2960> blacklistedItems = new HashSet<>();
    /**
     * Guards load so the file is read at most once. It is set even when the file is missing or
     * fails to parse, so a bad file is not retried and the set keeps whatever was added before the
     * failure.
     */
    private boolean loaded = false;

    public static BlacklistManager getInstance() {
        INSTANCE.load();
        return INSTANCE;
    }

    private Path getFile() {
        return class_310.method_1551().field_1697
                .toPath()
                .resolve("config")
                .resolve("melrilia-blacklist.json");
    }

    public void load() {
        if (loaded) return;
        File file = getFile().toFile();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                Set<String> ids = GSON.fromJson(reader, TYPE);
                if (ids != null) {
                    for (String id : ids) {
                        // Entries that do not parse come back as null and are dropped, so one bad
                        // string does not discard the rest of the list.
                        class_2960 parsed = class_2960.method_12829(id);
                        if (parsed != null) blacklistedItems.add(parsed);
                    }
                }
            } catch (IOException | JsonParseException e) {
                MelriLiaClient.LOGGER.error("Failed to load blacklist", e);
            }
        }
        loaded = true;
    }

    public void save() {
        try {
            File file = getFile().toFile();
            file.getParentFile().mkdirs();

            // Ids are stored as plain strings so the file matches the Set<String> TYPE that load
            // reads back.
            Set<String> ids = new HashSet<>();
            for (class_2960 id : blacklistedItems) {
                ids.add(id.toString());
            }

            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(ids, TYPE, writer);
            }
        } catch (IOException e) {
            MelriLiaClient.LOGGER.error("Failed to save blacklist", e);
        }
    }

    public boolean isBlacklisted(class_1792 item) {
        return blacklistedItems.contains(class_7923.field_41178.method_10221(item));
    }

    /**
     * Flips membership and saves at once. For example, toggling the same item twice leaves both
     * the set and the file as they started, with two writes.
     */
    public void toggle(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        if (blacklistedItems.contains(id)) {
            blacklistedItems.remove(id);
        } else {
            blacklistedItems.add(id);
        }
        save();
    }

    /**
     * Returns a copy, so callers cannot change the live set without going through toggle and its
     * save.
     */
    public Set<class_2960> getBlacklisted() {
        return new HashSet<>(blacklistedItems);
    }
}
