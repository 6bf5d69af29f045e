/*
 * Holds the label, link text and click handler for one end-card link, or marks a blank entry that
 * EndCardViewHolder hides instead of showing.
 */
package com.soldedor.android.common;

import android.view.View;

public class EndCardLink {
    private String labelText;
    private String linkText;
    private View.OnClickListener clickhandler;
    private boolean blank = false;

    /**
     * The no-argument form builds a blank link with every field null; the three-argument form
     * starts non-blank until setBlank is called, and nothing clears the flag afterwards.
     */
    public EndCardLink() {
        this.labelText = null;
        this.linkText = null;
        this.clickhandler = null;
        this.blank = true;
    }

    public EndCardLink(String labelText, String linkText, View.OnClickListener clickhandler) {
        this.labelText = labelText;
        this.linkText = linkText;
        this.clickhandler = clickhandler;
    }

    public void setBlank(){
        this.blank = true;
    }

    public boolean isBlank(){
        return blank;
    }

    public String getLabelText() {
        return labelText;
    }

    public String getLinkText() {
        return linkText;
    }

    public View.OnClickListener getClickhandler() {
        return clickhandler;
    }
}
