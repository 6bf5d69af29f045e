/*
 * Keeps one PririmexIntercept per name in a process-wide registry reached through instance(), and
 * passes start, unload and the two load variants to every registered intercept. The map is created
 * only on the first createIntercept call, so that call has to come before getIntercept or any of
 * the bulk methods. Creating again with a known name hands back the stored intercept rather than
 * building another.
 */
package com.pririmex.qsiframework;

import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;

public class PririmexInterceptManager {

    private static PririmexInterceptManager mInstance;
    private SimpleArrayMap<String, PririmexIntercept> mIntercepts = null;

    private PririmexInterceptManager() {

    }

    /**
     * Builds the single instance on the first call; every later call returns that same object.
     */
    public static PririmexInterceptManager instance() {
        if(mInstance == null) {
            mInstance = new PririmexInterceptManager();
        }
        return mInstance;
    }

    public PririmexIntercept createIntercept(Context context, String name, String evaluatorId, String interceptType, boolean fillScreen) {
        if(mIntercepts == null) {
            mIntercepts = new SimpleArrayMap<String, PririmexIntercept>();
        }

        // A name already present wins: createIntercept(ctx, "a", "e2", ...) after an earlier "a"
        // returns the first intercept and ignores the new evaluator id, type and fillScreen.
        if (mIntercepts.containsKey(name)) {
            return getIntercept(name);
        }

        PririmexIntercept intercept = new PririmexIntercept(context, name, evaluatorId, interceptType, fillScreen);

        mIntercepts.put(name, intercept);

        return intercept;
    }

    /**
     * Returns null for a name never passed to createIntercept.
     */
    public PririmexIntercept getIntercept(String name) {
        if(mIntercepts.containsKey(name))
        {
            return mIntercepts.get(name);
        }
        return null;
    }

    public void startAllIntercepts() {
        // Walks the map by index and fetches each intercept through its key.
        for (int i = 0; i < mIntercepts.size(); i++)
        {
            PririmexIntercept currentIntercept = mIntercepts.get(mIntercepts.keyAt(i));
            currentIntercept.start();
        }
    }

    public void unloadAllIntercepts() {
        for (int i = 0; i < mIntercepts.size(); i++)
        {
            PririmexIntercept currentIntercept = mIntercepts.get(mIntercepts.keyAt(i));
            currentIntercept.unload();
        }
    }

    public void loadAllInterceptsWithoutViewGroup() {
        for (int i = 0; i < mIntercepts.size(); i++)
        {
            PririmexIntercept currentIntercept = mIntercepts.get(mIntercepts.keyAt(i));
            currentIntercept.loadWithoutViewGroup();
        }
    }

    public void loadAllInterceptsWithViewGroup(ViewGroup viewGroup) {
        for (int i = 0; i < mIntercepts.size(); i++)
        {
            PririmexIntercept currentIntercept = mIntercepts.get(mIntercepts.keyAt(i));
            currentIntercept.loadWithViewGroup(viewGroup);

        }
    }
}
