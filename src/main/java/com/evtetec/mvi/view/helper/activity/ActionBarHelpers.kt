package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.ActionBar

/**
 * These give three states: up and title both hidden, up only, or up and title both shown.
 */
fun enableHomeAsUp(bar: ActionBar) = applyEnableHomeAsUp(bar)

fun showHomeAsUpAndTitle(bar: ActionBar) = applyShowHomeAsUpAndTitle(bar)

fun hideHomeAndTitle(bar: ActionBar) = applyHideHomeAndTitle(bar)

/**
 * Customize the actionBar to hide the default title and up navigation
 */
private fun applyHideHomeAndTitle(bar: ActionBar) =
    bar.run {
        setDisplayHomeAsUpEnabled(false)
        setDisplayShowTitleEnabled(false)
    }

/**
 * Customize the actionBar to hide the default title, but enable the up navigation
 */
private fun applyEnableHomeAsUp(bar: ActionBar) =
    bar.run {
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowTitleEnabled(false)
    }

/**
 * Shows both the up navigation and the default title.
 */
private fun applyShowHomeAsUpAndTitle(bar: ActionBar) =
    bar.run {
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowTitleEnabled(true)
    }
