/*
 * Runs a search screen. The user types a term or picks a hot tag, a history tag or a suggested
 * keyword, and the term is handed to YGoodsListActivity before this screen finishes. History is
 * stored through PreferencesUtils under "historyList". It is read into historyList in initView,
 * appended and saved when a new term is searched or a new hot tag is picked, and emptied by
 * iv_clear and iv_empty. A two-column "for you" grid fills asynchronously: initData posts a
 * request, the callback appends parsed goods to foryouList and sends message 1, and the handler
 * then pushes that list to the adapter. setcontent's tag adapters wrap hotTagList and historyList,
 * which initView fills.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.YSearchKeywordAdapter;
import com.alvifen.union.adapter.order.YxShopListAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.order.MyshopHomeBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.SpaceItemDecoration;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索功能页面
 */
public class YSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.id_tagflayout)
    TagFlowLayout idTagflayout;
    @BindView(R.id.id_historyflayout)
    TagFlowLayout idHistoryflayout;
    @BindView(R.id.et_searchstr)
    EditText etSearchstr;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.nsv_search)
    NestedScrollView nsv_search;
    @BindView(R.id.ll_search_record)
    LinearLayout ll_search_record;
    private Context mContext;
    private List<String> hotTagList = new ArrayList<>();
    /**
     * Mirrors the edit text. The text watcher rewrites it on every change, and the tag handlers
     * set it directly before navigating.
     */
    private String searchContent = "";//搜索框
    private List<String> historyList = new ArrayList<>();
    private YxShopListAdapter adapter;//推荐为你
    private YSearchKeywordAdapter mSearchAdapter;//搜索词
    /**
     * Page number sent by initData; nothing in this class changes it from 1.
     */
    int page = 1;
    /**
     * Shared with adapter: initData appends into this same list, and updateForMe then hands it
     * back to the adapter.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();//为你推荐
    private List<String> searchList = new ArrayList<>();//搜索词集合

    /**
     * Created in a field initializer, so it uses the looper of the thread that constructs the
     * activity, which is the main thread. Returning false lets Handler.handleMessage run too, and
     * that method does nothing extra on a plain Handler.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case 1:
                /*为你推荐*/
                updateForMe();
                break;
            default:
                break;
        }
        return false;
    });

    /**
     * Skips an empty list, so a response with no goods leaves the adapter's current data in place.
     */
    private void updateForMe() {
        if (foryouList != null && foryouList.size() > 0) {
            adapter.setNewData(foryouList);
        }
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_yx_search;
    }

    @Override
    protected void initView() {
        mContext = this;
        /*推荐为你*/
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, false));
        // The request is asynchronous and its callback runs later. The adapter created on the next
        // line receives foryouList by reference and is refreshed through the handler.
        initData();
        adapter = new YxShopListAdapter(R.layout.order_item_yx_shop, foryouList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped item by its gid. Position indexes
                // foryouList, which is the adapter's list.
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", foryouList.get(position).getGid()));
            }
        });


        /*搜索词*/
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        rv_search.setLayoutManager(manager1);
        mSearchAdapter = new YSearchKeywordAdapter(mContext, searchList);
        rv_search.setAdapter(mSearchAdapter);

        mSearchAdapter.setOnItemClickListener(new YSearchKeywordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //获取搜索词条目点击事件
                etSearchstr.setText(searchList.get(position));
            }
        });


        /*热门搜索*/
        hotTagList.add("牛奶");
        hotTagList.add("牦牛奶");
        hotTagList.add("婴儿奶粉");
        /*历史搜索*/
        historyList = PreferencesUtils.getYHistoryData(mContext, "historyList");
        if (historyList.size() > 0) {
            ll_search_record.setVisibility(View.VISIBLE);
        } else {
            ll_search_record.setVisibility(View.GONE);
        }
        etSearchstr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts as input here, even text made only of spaces, since no
                // trim is applied.
                searchContent = etSearchstr.getText().toString();
                if (searchContent.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    nsv_search.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    nsv_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchstr.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter triggers the search, so one key press searches
                // once. Returning false leaves the event to the edit text's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);  //隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();

                }
                return false;
            }
        });
        getKeyWord();

    }

    /**
     * Fills searchList with ten entries, the fixed text followed by 0 through 9, so the keyword
     * list has content before any input.
     */
    private void getKeyWord() {
        for (int i = 0; i < 10; i++) {
            searchList.add("卧槽无情" + i);
        }

    }

    /**
     * The empty check trims the edit text. The history entry is stored with blanks removed by
     * StringUtil.replaceBlank, while the term passed to the goods list keeps them.
     */
    private void search() {
        if (TextUtils.isEmpty(etSearchstr.getText().toString().trim())) {
            Toast.makeText(mContext, getResources().getString(R.string.earch_content_is_empty), Toast.LENGTH_SHORT).show();
        } else {
            if (isSaveTag()) {
                historyList.add(StringUtil.replaceBlank(searchContent));
                PreferencesUtils.saveYHistoryData(mContext, historyList);
            }
            // Reloads the saved list from preferences before notifying the history layout.
            historyList = PreferencesUtils.getYHistoryData(mContext, "historyList");
            idHistoryflayout.onChanged();
            // 搜索
            goToGoodsList(searchContent);
            // Finishes after starting the goods list, so this screen is no longer on the back
            // stack behind it.
            finish();
        }
    }

    @Override
    protected void setcontent() {
        // The hot tags are the three fixed strings added in initView.
        idTagflayout.setAdapter(new TagAdapter<String>(hotTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.order_layout_item_searchtag,
                        idTagflayout, false);
                view.setText(hotTagList.get(position));
                return view;
            }
        });
        idTagflayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A hot tag is saved to history as is, without blank removal, and only when
                // isSaveTag allows it.
                searchContent = hotTagList.get(position).toString();
                if (isSaveTag()) {
                    historyList.add(searchContent);
                    PreferencesUtils.saveYHistoryData(mContext, historyList);
                }
                goToGoodsList(searchContent);
                finish();
                return true;
            }
        });
        /*历史记录*/
        idHistoryflayout.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.order_layout_item_searchtag,
                        idTagflayout, false);
                view.setText(historyList.get(position));
                return view;
            }
        });
        idHistoryflayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Picking a history entry searches it again without changing the stored list.
                searchContent = historyList.get(position).toString();
                goToGoodsList(searchContent);
                finish();
                return true;
            }
        });
    }

    private void initData() {
        // Requests page 1 with 20 items per page. hideLoading is called on success and on error
        // alike.
        HashMap params = new HashMap<String, String>();
        params.put("goods_type_id", "hao");
        params.put("page", page + "");
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A response that is not successful or has no body shows nothing. Only an
                // exception thrown during parsing shows the network error toast.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        /*--为你推荐--*/
                        LogUtils.printJson("MyshopHomeBean", result, "优选为你推荐");
                        try {
                            Gson gson = new Gson();
                            BaseResponse forInfo = gson.fromJson(result, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                            }.getType());
                            // Goods are appended only when Utils.checkData accepts the response.
                            // The list update then goes through the handler instead of calling the
                            // adapter here.
                            boolean flag = Utils.checkData(forInfo);
                            if (flag) {
                                foryouList.addAll((List<MyshopHomeBean.AreaGoogsForyouListBean>) forInfo.getData());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));

            }
        });

    }

    /**
     * These ids match the ones the view binding wires to this method. iv_back has the same effect
     * as the system back key.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.iv_empty, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getIsPayUI();
                break;

            // Clearing the input also empties the history and saves the empty list, so this icon
            // wipes the stored history as well as the text. setText("") makes the watcher show
            // nsv_search again.
            case R.id.iv_clear:
                // 重置搜索文本
                searchContent = "";
                etSearchstr.setText("");
                //清除历史记录
                historyList.clear();
                PreferencesUtils.saveYHistoryData(mContext, historyList);
                idHistoryflayout.onChanged();
                break;
            // Unlike iv_clear, this branch also hides the record section and shows a confirmation
            // toast.
            case R.id.iv_empty:
                historyList.clear();
                ToastShowUtils.showShortToast(getResources().getString(R.string.clean_up_search_history));
                PreferencesUtils.saveYHistoryData(mContext, historyList);
                idHistoryflayout.onChanged();
                ll_search_record.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * 跳转至商品列表页
     */
    private void goToGoodsList(final String searchContent) {
        LogUtils.printLog("searchContent", searchContent);
        Intent intent = new Intent(mContext, YGoodsListActivity.class);
        // The term is passed in the intent under the key "itemtitle".
        intent.putExtra("itemtitle", searchContent);
        startActivity(intent);
    }

    /**
     * True only when the trimmed searchContent is non-empty and not already in historyList. The
     * duplicate test compares searchContent with blanks removed, case-sensitively.
     */
    private boolean isSaveTag() {
        // With an empty list the contains check is skipped, and both branches then apply the same
        // trimmed-length test.
        if (historyList.size() > 0) {
            if (historyList.contains(StringUtil.replaceBlank(searchContent))) {
                return false;
            } else {
                return searchContent.trim().length() > 0 ? true : false;
            }
        } else {
            return searchContent.trim().length() > 0 ? true : false;
        }
    }

    /**
     * The back key is consumed so that the keyboard is hidden before the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void getIsPayUI() {
        KeyboardUtils.hideKeyboard(this);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes message 1 if it is still queued, so a pending list update is not delivered after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);

    }

}
