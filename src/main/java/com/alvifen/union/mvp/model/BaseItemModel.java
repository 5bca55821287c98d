/*
 * Empty base that is both observable for data binding and Serializable, for subclasses to extend.
 */
package com.alvifen.union.mvp.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class BaseItemModel extends BaseObservable implements Serializable {

}
