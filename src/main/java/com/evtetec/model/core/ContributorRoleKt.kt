/*
 * Maps each contribution type to its byline label, such as "Photographed by"; OTHER yields an
 * empty string, and with no else branch any new enum value must be added here.
 */
package com.evtetec.model.core

fun ContributionType.roleLabel() = when (this) {
  ContributionType.AUTHOR, ContributionType.WRITER, ContributionType.CREATOR -> "By"
  ContributionType.PHOTOGRAPHER -> "Photographed by"
  ContributionType.VIDEOGRAPHER -> "Video by"
  ContributionType.INTERVIEWER -> "As told to"
  ContributionType.EDITOR -> "Edited by"
  ContributionType.PRODUCER -> "Produced by"
  ContributionType.ILLUSTRATOR -> "Illustrations by"
  ContributionType.ARTIST -> "Art by"
  ContributionType.RESEARCHER -> "Research by"
  ContributionType.OTHER -> ""
}
