/*
 * Empty model for the mine screen; its constructor takes no arguments and does nothing.
 */
package com.alvifen.union.mvp.model;

import com.alvifen.union.mvp.contract.MineContract;

/**
 * 标题：MineModel
 */
public class MineModel implements MineContract.Model {


    public MineModel(){
    }

}
