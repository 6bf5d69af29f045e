/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package com.soldedor.android;

public class DataBindingTriggerClass {
}
