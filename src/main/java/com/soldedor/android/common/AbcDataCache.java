/*
 * Keeps one process-wide, in-memory cache of post lists keyed by string, each with an expiry 30
 * minutes after it was stored. Keys for parameterised feeds are templates containing %s; key()
 * fills them in, and set and get reject any key that still contains the placeholder. Stored lists
 * are filtered down to posts fit for article view. An expired entry is dropped when it is read or
 * when trim() runs, so callers see a miss and fetch again.
 */
package com.soldedor.android.common;

import android.util.Log;

import androidx.core.util.Pair;

import com.soldedor.android.models.post.Post;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbcDataCache {
    public static final String TAG = "ABC_CACHE";

    /**
     * Marks a key constant as a template. Pass it through key() before calling set or get.
     */
    public static final String PLACEHOLDER = "%s";

    public static final String CACHE_KEY_TOP_NEWS = "TOP_NEWS";
    public static final String CACHE_KEY_WEATHER = "WEATHER";
    public static final String CACHE_KEY_CATEGORY = "CATEGORY_" + PLACEHOLDER;
    public static final String CACHE_KEY_COLLECTION = "COLLECTION_" + PLACEHOLDER;
    public static final String CACHE_KEY_RELATED_SEGMENT = "RELATED_NEWS_SEGMENT_" + PLACEHOLDER;
    public static final String CACHE_KEY_RELATED_PLACE = "RELATED_NEWS_PLACE_" + PLACEHOLDER;
    public static final String CACHE_KEY_RELATED_TOPIC = "RELATED_NEWS_TOPIC_" + PLACEHOLDER;
    public static final String CACHE_KEY_RELATED_TAG = "RELATED_NEWS_TAG_" + PLACEHOLDER;
    public static final String CACHE_KEY_MY_NEWS = "MY_NEWS";

    private static AbcDataCache instance;
    /**
     * Milliseconds: 1000 * 60 * 30 = 1,800,000, which is 30 minutes.
     */
    private static long LIFETIME = 1000 * 60 * 30;  // 30 min

    /**
     * Each value pairs an absolute expiry time in epoch milliseconds with the stored posts.
     */
    private final Map<String, Pair<Long, ArrayList<Post>>> cacheMap = new HashMap<>();

    private AbcDataCache() {}

    public static synchronized AbcDataCache getInstance() {
        if (instance == null) {
            instance = new AbcDataCache();
        }
        return instance;
    }

    public void setCacheData(String key, ArrayList<Post> data) {
        // Null or template keys are only logged. Null or empty data is not stored, and any
        // existing entry under the key is left as it was.
        if (key == null || key.contains(PLACEHOLDER)) {
            Log.d(TAG, "set: invalid key - " + key);
        } else if (data == null || data.size() <= 0) {
            Log.d(TAG, "set: empty data - " + key);
        } else {
            // Stores the filtered copy, not the caller's list. If filtering drops every post, an
            // empty list is still stored.
            Pair<Long, ArrayList<Post>> entry = new Pair<>(getExpiration(), filter(data));
            cacheMap.put(key, entry);
        }
    }

    public ArrayList<Post> getCacheData(String key) {
        if (key == null || key.contains(PLACEHOLDER)) {
            Log.d(TAG, "get: invalid key - " + key);
        } else {
            Pair<Long, ArrayList<Post>> entry = cacheMap.get(key);
            if (entry != null) {
                // An expired entry is removed here and null is returned, which looks the same to
                // the caller as a key that was never stored.
                if (isValid(entry.first)) {
                    return entry.second;
                } else {
                    clearCacheData(key);
                }
            }
        }
        return null;
    }

    /**
     * Returns true only if an entry existed and was removed.
     */
    public boolean clearCacheData(String key) {
        if (key != null) {
            return cacheMap.remove(key) != null;
        } else {
            Log.d(TAG, "clear: Null key - " + key);
            return false;
        }
    }

    public void clearAll() {
        cacheMap.clear();
    }

    /**
     * Collects expired keys first and removes them after the loop, so the map is never changed
     * while it is being iterated.
     */
    public void trim() {
        List<String> invalidKeys = new ArrayList<>();

        for (Map.Entry<String, Pair<Long, ArrayList<Post>>> entry : cacheMap.entrySet()) {
            Pair<Long, ArrayList<Post>> value = null;
            try {
                if (entry.getValue() instanceof Pair) {
                    value = entry.getValue();
                }
            } catch (Exception e) {
            }

            if (value != null) {
                if (!isValid(value.first)) {
                    try {
                        invalidKeys.add(entry.getKey());
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Expired keys are removed after iterating, so the map is not modified mid-iteration
        if (invalidKeys.size() > 0) {
            int size = invalidKeys.size();
            for (int i = 0; i < size; i++) {
                clearCacheData(invalidKeys.get(i));
            }
            invalidKeys.clear();
        }
    }

    /* ========================================================================================== */
    /*                                                                                            */
    /*      HELPER FUNCTIONS                                                                      */
    /*                                                                                            */
    /* -------------------------------------------------------------------------------------------*/

    public static String key(String key, String param) {
        // Example: key(CACHE_KEY_CATEGORY, "sports") gives "CATEGORY_sports". A key without %s is
        // returned as it is and the param is ignored; a template with a null param, or a null key,
        // gives null and is logged.
        String result = null;
        if (key != null) {
            if (!key.contains(PLACEHOLDER)) {
                result = key;
            } else if (param != null) {
                result = String.format(key, param);
            }
        }

        if (result == null) {
            Log.d(TAG, "KEY ERROR - " + key + " | " + param);
        }
        return result;
    }

    /**
     * Strictly before expiry; at the exact expiry millisecond the entry already counts as stale.
     */
    private boolean isValid(long expiration) {
        return (new Date().getTime() < expiration);
    }

    private long getExpiration() {
        return (new Date().getTime() + LIFETIME);
    }

    /* ========================================================================================== */
    /*                                                                                            */
    /*      FILTERS                                                                               */
    /*                                                                                            */
    /* -------------------------------------------------------------------------------------------*/

    private ArrayList<Post> filter(ArrayList<Post> data) {
        // Null or empty input is returned unchanged. Otherwise a new list keeps, in order, each
        // non-null post that passes isSuitableForArticleView.
        if (data != null && data.size() > 0) {
            ArrayList<Post> filteredData = new ArrayList<>();
            for (int i = 0, size = data.size(); i < size; i++) {
                Post item = data.get(i);
                if (item != null && (item.isSuitableForArticleView())) {
                    filteredData.add(item);
                }
            }
            return filteredData;
        } else {
            return data;
        }
    }
}
