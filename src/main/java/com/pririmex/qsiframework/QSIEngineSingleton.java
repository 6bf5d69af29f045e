package com.pririmex.qsiframework;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

/**
 * This Singleton manages a collection of QSIViews used to load and display intercepts
 * Its central purpose is to create new QSIViews store them in a dictionary by their ID and retrieve them by their ID
 * It also has composite functions that will perform actions on the collection of QSIViews like Start, Load or Unload
 */
@Deprecated
public class QSIEngineSingleton {

    // Private Fields
    // --------------------------------------------------------

    //singleton
    private static QSIEngineSingleton _instance;

    //dictionary of QSIViews mapped by Intercept Name (What a QSIView is by definition)
    private SimpleArrayMap<String, QSIView> _qsiViews = null;

    // Constructor(s)
    // --------------------------------------------------------

    /**
     * Private QSIEngineSingleton Constructor (meant singleton)
     */
    private QSIEngineSingleton()
    {

    }

    /**
     * Gets the QSIEngineSingleton instance
     * @return Instance of the QSIEngineSingleton
     */
    public static QSIEngineSingleton instance()
    {
        // Created on the first call and reused by every later call, so all callers share one map
        // of views.
        if(_instance == null)
        {
            _instance = new QSIEngineSingleton();
        }

        return _instance;
    }

    // Public Methods
    // --------------------------------------------------------

    public QSIView createInterceptView(Context context, String name, String evaluatorId, String interceptType) {
        // Creating the array to hold the QSIViews
        if(_qsiViews == null)
            _qsiViews = new SimpleArrayMap<String, QSIView>();

        // The map is keyed by name, so a second view with the same name replaces the first one in
        // the map.
        QSIView view = new QSIView(context, name, evaluatorId, interceptType);
        // Store the new QSIView in the collection
        _qsiViews.put(name, view);

        return view;
    }

    /**
     * Gets the QSIView by the interceptID
     * @param interceptID Intercept Id of the QSIView
     * @return QSIView found with the Id
     */
    public QSIView getIntercept(String interceptID)
    {
        QSIView view = null;
        // The map only exists after createInterceptView has run once, so that call must come
        // first.
        if(_qsiViews.containsKey(interceptID))
        {
            view = _qsiViews.get(interceptID);
        }
        return view;
    }

    /**
     * Fires the start of ALL QSIViews managed by Singleton
     */
    public void startAllIntercepts()
    {
        // Iteration follows SimpleArrayMap's internal key order, not creation order. Like the load
        // and unload loops, this requires at least one createInterceptView call.
        for (int i = 0; i<_qsiViews.size(); i++)
        {
            QSIView currentView = _qsiViews.get( _qsiViews.keyAt(i));
            currentView.start();
        }
    }

    /**
     * Fires the remove and unload of ALL QSIVUews managed by the Singleton
     */
    public void unloadAllIntercepts()
    {
        for (int i = 0; i<_qsiViews.size(); i++)
        {
            QSIView currentView = _qsiViews.get( _qsiViews.keyAt(i));
            currentView.unload();
        }
    }

    /**
     * Fires the load method on all QSIViews within the Singleton
     */
    public void loadAllIntercepts()
    {
        for (int i = 0; i<_qsiViews.size(); i++)
        {
            QSIView currentView = _qsiViews.get( _qsiViews.keyAt(i));
            currentView.load();
        }
    }

}
