/*
 * Wraps a WebView in an AlertDialog built from the q_popover layout, with a title bar and a close
 * button. The constructor stores the title, URL and fill-screen flag, then builds the dialog once.
 * show() loads the URL and displays the dialog; dismiss() hides it and blanks the page, so a later
 * show() loads the URL again. The dialog exists from construction, so setCancelable can be called
 * before show().
 */
package com.pririmex.qsiframework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class PririmexPopOver {

    private boolean dataSent;
    private AlertDialog mDialog;

    private String mTitleString = "";
    private String mURL;

    private WebView mWebView;
    private String mSurveyID, mUser, mToken;
    private Handler mHandler = new Handler();
    private boolean mFillScreen = false;

    final private String LOG_TAG = "PRIRIMEX";

    public PririmexPopOver(Context context, String url, String titleString, boolean fillScreen) {

            mTitleString = titleString;
            mFillScreen = fillScreen;
            mURL = url;
            // Runs after the fields are set, since createDialog reads mTitleString for the title
            // text.
            createDialog(context);
    }

    private void createDialog(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View positiveButtonLayout = inflater.inflate(R.layout.q_popover, null);

        mWebView = (WebView) positiveButtonLayout.findViewById(R.id.popover_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        TextView popupTitleTxt = (TextView) positiveButtonLayout.findViewById(R.id.popover_title);
        popupTitleTxt.setText(mTitleString);
        popupTitleTxt.setTextColor(Color.parseColor("#FFFFFF"));

        // A hidden, focusable EditText is added as a child of the WebView; being GONE, it takes no
        // space on screen.
        EditText textbox = new EditText(context);
        textbox.setVisibility(View.GONE);
        textbox.setFocusable(true);
        textbox.requestFocus();
        mWebView.addView(textbox);

        //Making the close button dismiss the view
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        ImageButton closeBtn = (ImageButton) positiveButtonLayout.findViewById(R.id.btnCancel);
        // The close button goes through dismiss(), so the page is also reset to about:blank.
        closeBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        build.setView(positiveButtonLayout);
        mDialog = build.create();
    }

    public void show(){
        // A new client is installed on each show(). It only logs page start, page finish and load
        // errors, and leaves link handling to WebViewClient's defaults, so navigation stays inside
        // this WebView.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(LOG_TAG, "PAGE STARTED");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(LOG_TAG, "PAGE FINISHIED");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(LOG_TAG, "ERROR LOADING VIEW: " + error.toString());
            }

            // The WebView calls this older overload on platforms before API 23; the request-based
            // overload above covers later ones.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(LOG_TAG, "ERROR LOADING VIEW: " + description);
            }
        });

        mWebView.loadUrl(mURL);
        mDialog.show();
        // The size is applied after show(), so it replaces the layout the dialog window gets while
        // it is being shown.
        if (mFillScreen)
        {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
        // Loading about:blank drops the current page, so its content does not linger and the next
        // show() starts again from mURL.
        mWebView.loadUrl("about:blank");
    }

    public void setCancelable(boolean canEscape) {
        mDialog.setCancelable(canEscape);
    }

}
