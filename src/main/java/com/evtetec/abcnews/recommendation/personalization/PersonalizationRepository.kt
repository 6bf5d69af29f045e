/*
 * Empty marker interface implemented by personalization sources such as the following-based one.
 */
package com.evtetec.abcnews.recommendation.personalization

interface PersonalizationRepository
