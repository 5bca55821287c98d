package com.alvifen.union.base;

/**
 * What every MVP view offers its presenter: the loading dialog and toasts. BaseActivity and
 * BaseFragment already have these methods with the same signatures.
 */
public interface BaseView {
    //展示加载圈
    void showLoading(String loadText);

    //隐藏加载圈
    void hideLoading();

    //显示吐司
    void showToast(String str);
}
