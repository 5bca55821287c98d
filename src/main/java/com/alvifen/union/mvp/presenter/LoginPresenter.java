/*
 * Drives the login screen's network calls. Each public method posts a request object through the
 * HttpUtils singleton, parses the JSON reply into BaseResponse<LoginBean> with Gson, and reports
 * the result to the LoginView. Register, login and phone binding show a loading dialog and dismiss
 * it in both callbacks. When the reply is accepted, these three store the returned LoginBean
 * through LoginModel before asking the view to jump home. The verification-code and
 * registration-check calls show no dialog and only toast or pass on the server code.
 */
package com.alvifen.union.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BasePresenter;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.contract.LoginContract;
import com.alvifen.union.mvp.model.LoginModel;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.mvp.view.LoginView;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    /**
     * Taken from the view itself and used both for string resources and as the tag of every
     * request this presenter sends.
     */
    private Context mContext;

    private LoginModel mLoginModel;

    private LoginView loginView;

    /**
     * The view must itself be a Context, such as an Activity, because it is cast on the next line;
     * any other LoginView implementation makes this constructor throw ClassCastException.
     */
    public LoginPresenter(LoginView loginView) {
        mContext = (Context) loginView;
        mLoginModel = new LoginModel();
        this.loginView = loginView;
    }

    @Override
    public void doRegister(RegisterDto registerDto) {
        // The dialog is shown before the request, and both onSuccess and onError call hideLoading,
        // so every completed response dismisses it.
        loginView.showLoading(mContext.getResources().getString(R.string.hint_dialog_loading));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.REGISTER, registerDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loginView.hideLoading();
                // An unsuccessful response or a null body falls through silently: the dialog is
                // already hidden but no message reaches the user.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonString = response.body().toString();
                        BaseResponse<LoginBean> baseResponse = null;
                        try {
                            // The anonymous TypeToken subclass keeps the generic argument
                            // LoginBean at runtime, so Gson can fill getData() with a LoginBean
                            // instead of a generic map.
                            baseResponse = new Gson().fromJson(jsonString, new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                LoginBean loginBean = baseResponse.getData();
                                // The LoginBean is stored before the view navigates, so the save
                                // has already run when toJumpHome is called.
                                mLoginModel.saveLoginBean(mContext, loginBean);
                                loginView.toJumpHome();
                            } else {
                                // A rejected reply shows the server's own message through the
                                // global long toast rather than through the view.
                                ToastShowUtils.showLongToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.hideLoading();
                // Transport failures end with the same network-failure text as parse errors, so
                // the user sees one message for both.
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void doLoginRequest(LoginDto paramDto) {
        // Login uses its own loading text but otherwise follows the same parse, store and navigate
        // sequence as doRegister.
        loginView.showLoading(mContext.getResources().getString(R.string.str_loging));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.LOGIN, paramDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loginView.hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonString = response.body().toString();
                        // The raw reply is logged as JSON before parsing, so it is printed even
                        // when parsing later fails.
                        LogUtils.printJson("->", jsonString, "登录");
                        try {
                            BaseResponse<LoginBean> baseResponse = new Gson().fromJson(jsonString, new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                LoginBean loginBean = baseResponse.getData();
                                mLoginModel.saveLoginBean(mContext, loginBean);
                                loginView.toJumpHome();
                            } else {
                                ToastShowUtils.showLongToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.hideLoading();
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {
        // No loading dialog is shown for this request, so neither callback calls hideLoading.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonString = response.body().toString();
                        LogUtils.printLog("vertifyCodeDto", jsonString);
                        try {
                            // The reply is parsed as BaseResponse<LoginBean>, but only its message
                            // is used and the data part is ignored.
                            BaseResponse<LoginBean> baseResponse = new Gson().fromJson(jsonString, new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                // Both branches display getMsg(): an accepted reply goes through
                                // the view, a rejected one through the global long toast.
                                loginView.showToast(baseResponse.getMsg());
                            } else {
                                ToastShowUtils.showLongToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void isRegister(LoginDto loginDto) {
        // Posts the same kind of LoginDto used for login to the LOGINPHONE endpoint and passes the
        // result code to the view instead of storing anything.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.LOGINPHONE, loginDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonString = response.body().toString();
                        try {
                            BaseResponse<LoginBean> baseResponse = new Gson().fromJson(jsonString, new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType());
                            // Besides replies accepted by Utils.checkData, codes 1001 and 201 are
                            // also forwarded. For example, a reply with code 201 calls
                            // isSuccess("201"), leaving the meaning of each code to the view. Any
                            // other code shows the server message as a short toast.
                            if (Utils.checkData(baseResponse) || (baseResponse.getCode() == 1001) || (baseResponse.getCode() == 201)) {
                                loginView.isSuccess(baseResponse.getCode() + "");
                            } else {
                                ToastShowUtils.showShortToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }

        });
    }

    @Override
    public void bindingPhone(LoginDto loginDto) {
        loginView.showLoading(mContext.getResources().getString(R.string.str_loging));
        // Binding posts to WXPHONE and, when accepted, reports the code through isSuccess and then
        // runs the same store-and-navigate steps as login.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WXPHONE, loginDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loginView.hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonString = response.body().toString();
                        try {
                            BaseResponse<LoginBean> baseResponse = new Gson().fromJson(jsonString, new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                // isSuccess runs before the LoginBean is stored and before
                                // toJumpHome, so the view is notified first.
                                loginView.isSuccess(baseResponse.getCode() + "");
                                LoginBean loginBean = baseResponse.getData();
                                mLoginModel.saveLoginBean(mContext, loginBean);
                                loginView.toJumpHome();
                            } else {
                                ToastShowUtils.showLongToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.hideLoading();
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }

        });
    }

}
