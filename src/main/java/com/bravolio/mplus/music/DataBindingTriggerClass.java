/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.bravolio.mplus.music;

@SuppressWarnings("ALL")
public class DataBindingTriggerClass {
}
