/*
 * Builds and shows the app's alert dialogs: a video error, a no-network notice, and prompts to
 * enable location, alerts or the device location settings. Each method returns null when the
 * context is null; otherwise it returns the dialog it has already shown, so the caller can dismiss
 * it or show it again. The prompt dialogs report choices through OnDialogButtonClickListener.
 * Cancelling them by back press or an outside touch is reported as a negative click, so callers
 * handle one "declined" path.
 */
package com.soldedor.android.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.android.R;

public class AbcDialogs {

    private AbcDialogs() { }

    /**
     * onNegativeClick is used both for the negative button and for cancellation, so it can receive
     * the dialog from either path.
     */
    public interface OnDialogButtonClickListener {
        void onPositiveClick(DialogInterface dialog);
        void onNegativeClick(DialogInterface dialog);
    }

    /**
     * Single callback carrying the checked state of a don't-ask-again option.
     */
    public interface OnDialogCheckDontAskListener {
        void onCheck(boolean isChecked);
    }


    /* ========================================================================================== */
    /*                                                                                            */
    /*      DIALOGS                                                                               */
    /*                                                                                            */
    /* -------------------------------------------------------------------------------------------*/

    public static Dialog showVideoErrorDialog(Context context, final Runnable runnable) {
        // The runnable runs after the dialog is dismissed, so the caller can react once the error
        // has been acknowledged.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.video_error_title);
            builder.setMessage(R.string.error_internet_required);

            builder.setNeutralButton(R.string.ok, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (runnable != null) {
                    runnable.run();
                }
            });

            Dialog pDialog = builder.create();
            pDialog.show();
            return pDialog;
        } else {
            return null;
        }
    }

    /**
     * AbstractAbcActivity keeps the returned dialog and reshows it instead of building a new one
     * each time.
     */
    public static Dialog showNoNetworkDialog(Context context) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.no_network_title);
            builder.setMessage(R.string.no_network_message);

            builder.setNeutralButton(R.string.ok, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

            Dialog pDialog = builder.create();
            pDialog.show();
            return pDialog;
        }
        return null;
    }

    public static Dialog showEnableLocationDialog(Context context, final OnDialogButtonClickListener listener) {
        if (context != null) {
            // Uses the AppCompat builder with a custom view, so the title, body and icon come from
            // dialog_enable_setting rather than from the builder's own title and message.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);

            View customView = LayoutInflater.from(context).inflate(R.layout.dialog_enable_setting, null, false);
            TextView titleTv = customView.findViewById(R.id.dialog_title);
            TextView bodyTv = customView.findViewById(R.id.dialog_body);
            ImageView icon = customView.findViewById(R.id.dialog_icon);

            titleTv.setText(R.string.dialog_enable_location_title);
            bodyTv.setText(R.string.dialog_enable_location_body);
            icon.setImageResource(R.drawable.weather_ic_06);

            builder.setView(customView)
                    .setPositiveButton(R.string.dialog_enable_location_btn_positive, (dialog, which) -> {
                        Log.d("DISMISSALLL", "positive");
                        if (listener != null) {
                            listener.onPositiveClick(dialog);
                        }
                    })
                    .setNegativeButton(R.string.dialog_enable_location_btn_negative, (dialog, which) -> {
                        // Dismissing does not fire the cancel listener below, so onNegativeClick
                        // runs only once for this button.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Log.d("DISMISSALLL", "negative");
                        if (listener != null) {
                            listener.onNegativeClick(dialog);
                        }
                    });

            builder.setCancelable(true);

            // Back press or an outside touch goes through here and is reported as a negative
            // choice.
            builder.setOnCancelListener(dialog -> {
                Log.d("DISMISSALLL", "canceled");
                if (listener != null) {
                    listener.onNegativeClick(dialog);
                }
            });

            Dialog pDialog = builder.create();
            pDialog.show();
            return pDialog;
        }
        return null;
    }

    /**
     * Same layout and flow as the location prompt, but with the alerts strings and a star icon.
     */
    public static Dialog showEnableAlertsDialog(Context context, OnDialogButtonClickListener listener) {
        if (context != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);

            View customView = LayoutInflater.from(context).inflate(R.layout.dialog_enable_setting, null, false);
            TextView titleTv = customView.findViewById(R.id.dialog_title);
            TextView bodyTv = customView.findViewById(R.id.dialog_body);
            ImageView icon = customView.findViewById(R.id.dialog_icon);

            titleTv.setText(R.string.dialog_enable_alerts_reask_title);
            // The body is resolved to a String through the context here, while the title is set
            // from its resource id.
            bodyTv.setText(context.getString(R.string.dialog_enable_alerts_reask_body));
            icon.setImageResource(R.drawable.ic_star_yellow_100dp);

            builder.setView(customView)
                    .setPositiveButton(R.string.dialog_enable_alerts_reask_btn_positive, (dialog, which) -> {
                        Log.d("DISMISSALLL", "positive");
                        if (listener != null) {
                            listener.onPositiveClick(dialog);
                        }
                    })
                    .setNegativeButton(R.string.dialog_enable_alerts_reask_btn_negative, (dialog, which) -> {
                        Log.d("DISMISSALLL", "negative");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (listener != null) {
                            listener.onNegativeClick(dialog);
                        }
                    });

            builder.setCancelable(true);

            builder.setOnCancelListener(dialog -> {
                Log.d("DISMISSALLL", "canceled");
                if (listener != null) {
                    listener.onNegativeClick(dialog);
                }
            });

            Dialog pDialog = builder.create();
            pDialog.show();
            return pDialog;
        }
        return null;
    }

    public static Dialog showEnableLocationSettingsDialog(Context context, OnDialogButtonClickListener listener) {
        if (context != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);

            // Plain title and message without the custom layout.
            builder.setTitle(R.string.dialog_enable_location_services);
            builder.setMessage(R.string.dialog_enable_location_services_body);

            builder.setPositiveButton(R.string.permissions_ok, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Opens the system location settings before notifying the listener, so the
                // listener runs as the settings screen is being launched.
                Navigator.locationSettings(context);
                Log.d("DISMISSALLL", "positive");
                if (listener != null) {
                    listener.onPositiveClick(dialog);
                }
            });

            builder.setNegativeButton(R.string.permissions_cancel, (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.d("DISMISSALLL", "negative");
                if (listener != null) {
                    listener.onNegativeClick(dialog);
                }
            });

            builder.setCancelable(true);

            // Cancelling is reported as a negative choice, as in the other prompts.
            builder.setOnCancelListener(dialog -> {
                Log.d("DISMISSALLL", "canceled");
                if (listener != null) {
                    listener.onNegativeClick(dialog);
                }
            });

            Dialog pDialog = builder.create();
            pDialog.show();
            return pDialog;
        }
        return null;
    }
}
