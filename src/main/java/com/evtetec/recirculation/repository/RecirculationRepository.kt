/*
 * RecirculationRepository is an empty marker interface with no members to implement.
 */
package com.evtetec.recirculation.repository

interface RecirculationRepository
