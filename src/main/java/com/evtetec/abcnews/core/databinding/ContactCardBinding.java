/*
 * Binds the settings contact card layout to typed fields. inflate builds the card, and bind looks
 * up its five TextViews by id in a fixed order: title, support title, support link, phone title,
 * phone number. The binding is built only when all five are found. The first view not found stops
 * the search and is named in a NullPointerException.
 */
package com.evtetec.abcnews.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.abcnews.core.R;

/**
 * View binding of the settings contact card: its title, the support title and link, and the
 * phone title and number.
 */
public final class ContactCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final TextView supportLink;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneNumber;

  private ContactCardBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView supportTitle, @NonNull TextView supportLink, @NonNull TextView phoneTitle,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.title = title;
    this.supportTitle = supportTitle;
    this.supportLink = supportLink;
    this.phoneTitle = phoneTitle;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so the parent's layout params still
    // apply. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_contact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCardBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block and skips the later lookups, so only one
    // missing id is reported even if several views are absent.
    missingId: {
      id = R.id.settings_contact_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.settings_support_title;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.settings_support_link;
      TextView supportLink = ViewBindings.findChildViewById(rootView, id);
      if (supportLink == null) {
        break missingId;
      }

      id = R.id.settings_phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.settings_phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type throws a
      // ClassCastException here.
      return new ContactCardBinding((LinearLayout) rootView, title, supportTitle, supportLink,
          phoneTitle, phoneNumber);
    }
    // id still holds the last id tried, which is the missing one. For example, a layout lacking
    // only the phone number reports settings_phone_number after the other four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
