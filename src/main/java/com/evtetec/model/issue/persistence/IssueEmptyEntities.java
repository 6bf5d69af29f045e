/*
 * Implements PrintIssueDownloadDao, and its static entityClasses returns an immutable empty list.
 */
package com.evtetec.model.issue.persistence;

import java.util.Collections;
import java.util.List;

public final class IssueEmptyEntities implements PrintIssueDownloadDao {

    public static List<Class<?>> entityClasses() {
        return Collections.emptyList();
    }
}
