/*
 * Shows one category row and turns a tap into a subscribe or unsubscribe request through the
 * presenter, passing itself as the result callback. While a request runs, the icon is swapped for
 * a progress bar, and onComplete or onError swaps them back. On completion it moves the category
 * between the adapter's lists through the adapter listener. In both cases it posts the outcome to
 * the settings change listener if one was given.
 */
package com.soldedor.android.views.settings.personalization;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.utils.StringUtils;

public class PersonalizationSettingtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Personalization.SubscribeCallback {

    private static final String TAG = "PersonalizationSettingt";

    private PersonalizationAdapterListener adapterListener;
    private SettingsPersonalizationContract.Presenter presenter;
    private SettingsPersonalizationFragment.onSettingChangeListener onChangeListener;
    private TextView nameView;
    private ImageView iconView;
    private ProgressBar loadingView;

    private Category model;
    /**
     * Whether the bound row is in the followed section; it decides which request a tap sends and
     * is refreshed when the adapter rebinds after a move.
     */
    private boolean subscribed;

    public PersonalizationSettingtViewHolder(View itemView, PersonalizationAdapterListener adapterListener, SettingsPersonalizationContract.Presenter presenter, SettingsPersonalizationFragment.onSettingChangeListener onChangeListener) {
        super(itemView);

        nameView = itemView.findViewById(R.id.personalization_name);
        loadingView = itemView.findViewById(R.id.personalization_loading);
        iconView = itemView.findViewById(R.id.personalization_icon);

        this.adapterListener = adapterListener;
        this.presenter = presenter;
        this.onChangeListener = onChangeListener;

        itemView.setOnClickListener(this);
    }

    public void bind(Category model, boolean subscribed) {
        this.model = model;
        this.subscribed = subscribed;
        // The icon's content description names the action a tap will perform, unsubscribe for
        // followed rows and subscribe for the others, using the decoded display name.
        nameView.setText(model.getDisplayName());

        Context context = iconView.getContext();
        String name = StringUtils.decode(model.getDisplayName());
        if (subscribed) {
            iconView.setContentDescription(context.getString(R.string.label_unsubscribe_topic, name));
        } else {
            iconView.setContentDescription(context.getString(R.string.label_subscribe_topic, name));
        }
    }

    @Override
    public void onClick(View view) {
        // Without a presenter the tap only logs, and the icon stays visible.
        if (presenter != null) {
            iconView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            if (subscribed) {
                presenter.unsubscribe(model, this);
            } else {
                presenter.subscribe(model, this);
            }
        } else {
            Log.d(TAG, "onClick: presenter is null");
        }
    }

    @Override
    public void onComplete(Category model, boolean status) {
        // status is the result reported by the presenter: true moves the category to the followed
        // list and false to the unfollowed list, and the adapter's notifyDataSetChanged then
        // rebinds this row.
        loadingView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);

        Context context = iconView.getContext();
        String name = StringUtils.decode(model.getDisplayName());

        if (status) {
            adapterListener.setSubscribed(model);
            iconView.setContentDescription(context.getString(R.string.label_unsubscribe_topic, name));
        } else {
            adapterListener.setUnsubscribed(model);
            iconView.setContentDescription(context.getString(R.string.label_subscribe_topic, name));
        }
        if (onChangeListener != null) {
            // new Handler() uses the current thread's looper, so the listener runs only after this
            // callback and the adapter update have returned. It receives the status argument.
            Handler handler = new Handler();
            handler.post(() -> onChangeListener.onChange(model, status));
        }
    }

    @Override
    public void onError() {
        iconView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        // After a failure no new status is reported, so the listener gets the status read from the
        // bound model.
        if (onChangeListener != null) {
            Handler handler = new Handler();
            handler.post(() -> onChangeListener.onChange(model, model.getStatus()));
        }
    }
}
