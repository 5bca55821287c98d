/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.alvifen.union;

public class DataBindingInfo {
}
