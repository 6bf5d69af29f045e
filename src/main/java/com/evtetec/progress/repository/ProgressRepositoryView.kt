/*
 * Adds nothing to ProgressRepository; ProgressRepositoryImpl implements this type.
 */
package com.evtetec.progress.repository

interface ProgressRepositoryView : ProgressRepository
