package com.pririmex.qsiframework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Same as QSIFragment, but built on the androidx Fragment. init must run before onCreateView,
 * since _qsiView is read there.
 */
@Deprecated
public class QSISupportFragment extends Fragment {

    private WebView _qsiView;

    /**
     * Constructor
     */
    public QSISupportFragment() {

    }

    /**
     * Initializes the fragment with the QSIView it is meant to manage
     * @param webview QSIView meant to be display
     */
    public void init(WebView webview) {
        _qsiView = webview;
    }

    /**
     * Creates the view shown in the Fragment and places the QSIView in it
     * @param inflater Inflater used to position the QSIView in the proper container
     * @param container Container holding all the UI for the frame
     * @param savedInstanceState State info saved for the Fragment
     * @return View fully prepped to shown by the Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment attaches the returned view to the
            // container itself.
            FrameLayout divayout = (FrameLayout) inflater.inflate(R.layout.qsi_fragment, container, false);
            if (_qsiView == null) {
                return divayout;
            }

            // Detach the QSIView from any previous parent before adding it to the frame
            if(_qsiView.getParent() != null)
            {
                ((ViewGroup)_qsiView.getParent()).removeAllViews();
            }

            // addView throws IllegalStateException if the view still has a parent. removeAllViews
            // above clears every child of the old parent, not only this view.
            divayout.addView(_qsiView);
            return divayout;
    }
}
