/*
 * Login screen view type that adds nothing to LoginContract.View.
 */
package com.alvifen.union.mvp.view;

import com.alvifen.union.mvp.contract.LoginContract;

public interface LoginView extends LoginContract.View {
}
