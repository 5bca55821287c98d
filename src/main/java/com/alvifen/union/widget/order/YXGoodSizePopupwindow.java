/*
 * Shows a product spec picker in a popup; the caller reads the user's choice back through the
 * getters. The constructor wires the quantity buttons to the caller's listener. By
 * goods_attrs_type it fills either one flat row of spec strings or up to three grouped rows. In
 * the grouped path each row click goes through selectSpec, which records the choice in
 * specBeanList, asks the server which values of the next row remain available, and fetches the
 * price and image for the current combination. The click handlers and both requests share the
 * selection text in attribute and the spec list in arrBean.
 */
package com.alvifen.union.widget.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.mvp.model.order.MyshopDetailsBean;
import com.alvifen.union.mvp.model.order.YxDetailsSpecBean;
import com.alvifen.union.mvp.model.order.YxDetailsSpecInfoBean;
import com.alvifen.union.mvp.model.order.YxDetailsSpecTypeArrBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YXGoodSizePopupwindow extends PopupWindow {
    private TextView tv_manage, tv_manage2, tv_number, tv_title_1, tv_title_2, tv_title_3, tv_price, tv_similar;
    private LabelsView labelsView, labelsView2, labelsView3;
    private Context mContext;
    /**
     * attribute is the text shown after "已选：" and returned to the caller. attribute1 holds the
     * first-row name, and attribute2 and attribute3 hold the later names, each with a leading
     * comma, so joining them gives text such as "Red,XL,Cotton".
     */
    private String attribute = "",
            attribute1 = "",
            attribute2 = "",
            attribute3 = "",
            textMsg = "";
    private MyshopDetailsBean myshopDetailsBean;
    /**
     * Request body sent as spec_type_arr: the product gid plus the choices made so far, in group
     * order.
     */
    private YxDetailsSpecTypeArrBean arrBean;
    /**
     * Quantity shown only when the popup opens; nothing in this class changes it, because the plus
     * and minus buttons go to the caller's listener.
     */
    private int count;
    private View view, minusView, addView;
    private TextView addCartNumTv;
    /**
     * Holds at most one entry per spec group, kept in group order by selectSpec.
     */
    private List<YxDetailsSpecTypeArrBean.SpecBean> specBeanList = new ArrayList<>();
    private View.OnClickListener itemsOnClick;
    private List<String> labelsList1 = new ArrayList<>();
    private List<String> labelsList2 = new ArrayList<>();
    private List<String> labelsList3 = new ArrayList<>();
    ImageView iv_attribute;

    @SuppressLint("WrongViewCast")
    public YXGoodSizePopupwindow(Context context, View.OnClickListener itemsOnClick,
                                 MyshopDetailsBean myshopDetailsBean, String textMsg, int count) {
        this.view = LayoutInflater.from(context).inflate(R.layout.order_popupwindow_yx_goods_rule, null);
        this.itemsOnClick = itemsOnClick;
        this.myshopDetailsBean = myshopDetailsBean;
        this.textMsg = textMsg;
        this.count = count;
        this.mContext = context;
        this.setOutsideTouchable(true);
        // Touches on the area above the panel dismiss it. On finger-up, a y coordinate smaller
        // than the top of pop_layout means the touch fell outside the content. Returning true
        // consumes every touch on the root view.
        this.view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // The quantity buttons go straight to the caller's listener, which owns the count and any
        // update of the number text.
        minusView = view.findViewById(R.id.goodsRule_minusRelative);
        addView = view.findViewById(R.id.goodsRule_addRelative);
        addCartNumTv = (TextView) view.findViewById(R.id.goodsRule_numTv);
        minusView.setOnClickListener(itemsOnClick);
        addView.setOnClickListener(itemsOnClick);
        tv_manage = (TextView) view.findViewById(R.id.tv_manage);
        tv_manage2 = (TextView) view.findViewById(R.id.tv_manage2);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_title_1 = (TextView) view.findViewById(R.id.tv_title_1);
        tv_title_2 = (TextView) view.findViewById(R.id.tv_title_2);
        tv_title_3 = (TextView) view.findViewById(R.id.tv_title_3);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        labelsView = (LabelsView) view.findViewById(R.id.labels);
        labelsView2 = (LabelsView) view.findViewById(R.id.labels2);
        labelsView3 = (LabelsView) view.findViewById(R.id.labels3);
        iv_attribute = view.findViewById(R.id.iv_attribute);
        labelsView2.setVisibility(View.GONE);
        labelsView3.setVisibility(View.GONE);
        tv_title_2.setVisibility(View.GONE);
        tv_title_3.setVisibility(View.GONE);
        addCartNumTv.setText(count + "");
        tv_number.setText("编号：" + myshopDetailsBean.getGid());
        // The caller's previous selection text is the starting value of attribute, so getAttribute
        // returns it if the user picks nothing.
        this.attribute = textMsg;
        tv_price.setText(myshopDetailsBean.getVip_price());
        // A positive goods_attrs_type selects grouped specifications; zero or a negative value
        // uses the flat goods_speci list.
        if (myshopDetailsBean.getGoods_attrs_type() > 0) {
            moredata();
        } else {
            intdata();
        }

    }

    /**
     * get(0) on goods_speci and goods_imgs needs each list to hold at least one entry; an empty
     * list throws while the popup is being built.
     */
    private void intdata() {
        labelsView.setLabels(myshopDetailsBean.getGoods_speci());
        tv_manage.setText("已选：" + myshopDetailsBean.getGoods_speci().get(0));
        GlideUtils.showImg(mContext, myshopDetailsBean.getGoods_imgs().get(0), iv_attribute);

        // In the flat path attribute is just the clicked label, and no server request is made.
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            public void onLabelClick(TextView label, Object data, int position) {
                System.out.println("已选" + data.toString());
                attribute = data.toString();
                tv_manage.setText("已选：" + data.toString());
            }
        });
    }

    private void moredata() {
        // The panel image starts as the first value of the first group. arrBean is created before
        // any selectSpec call because selectSpec writes into it.
        GlideUtils.showImg(mContext, myshopDetailsBean.getSpecifications().getChoose().get(0).getValue().get(0).getImage(), iv_attribute);
      arrBean = new YxDetailsSpecTypeArrBean();
        // Only groups 0 to 2 fill a row; later groups are read by the loop but get no row. A row's
        // title and visibility are set inside the inner loop, so a group with no values keeps its
        // row hidden. Example: groups Color(Red, Blue) and Size(M) give labelsList1 [Red, Blue]
        // and labelsList2 [M], and show row 2 only.
        for (int j = 0; j < myshopDetailsBean.getSpecifications().getChoose().size(); j++) {
            for (int i = 0; i < myshopDetailsBean.getSpecifications().getChoose().get(j).getValue().size(); i++) {
                if (j == 0) {
                    labelsList1.add(myshopDetailsBean.getSpecifications().getChoose().get(j).getValue().get(i).getName());

                    tv_title_1.setText(myshopDetailsBean.getSpecifications().getChoose().get(j).getName());
                } else if (j == 1) {
                    labelsView2.setVisibility(View.VISIBLE);
                    tv_title_2.setVisibility(View.VISIBLE);
                    labelsList2.add(myshopDetailsBean.getSpecifications().getChoose().get(j).getValue().get(i).getName());

                    tv_title_2.setText(myshopDetailsBean.getSpecifications().getChoose().get(j).getName());

                } else if (j == 2) {
                    labelsView3.setVisibility(View.VISIBLE);
                    tv_title_3.setVisibility(View.VISIBLE);
                    labelsList3.add(myshopDetailsBean.getSpecifications().getChoose().get(j).getValue().get(i).getName());

                    tv_title_3.setText(myshopDetailsBean.getSpecifications().getChoose().get(j).getName());
                }
            }
        }

            // The first value of group 0 is recorded as a default choice before the rows are
            // drawn, so the availability requests for rows 2 and 3 already carry a group-0 entry.
            arrBean.setGid(myshopDetailsBean.getGid());

            //将labelsList1中的第0项的name传进去
            selectSpec(0, myshopDetailsBean.getSpecifications().getChoose().get(0).getValue().get(0).getName());

        // attribute1 is set after selectSpec() runs, so the first "已选" text shows the old
        // attribute, not this name.
        attribute1 = myshopDetailsBean.getSpecifications().getChoose().get(0).getValue().get(0).getName();
        // Row 1 gets its labels directly. Rows 2 and 3 get theirs only when the availability
        // request answers with code 200, so they stay empty until then, or for good if it fails.
        labelsView.setLabels(labelsList1);
        refreshAvailableLabels(labelsView2,  labelsList2);
        refreshAvailableLabels(labelsView3,  labelsList3);

        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            public void onLabelClick(TextView label, Object data, int position) {
                System.out.println("已选" + data.toString());
                // The image is taken from group 0 at the clicked position, which matches
                // labelsList1 because that list was built in the same order.
                GlideUtils.showImg(mContext, myshopDetailsBean.getSpecifications().getChoose().get(0).getValue().get(position).getImage(), iv_attribute);
                // A new first-row choice resets attribute to that name alone; attribute2 and
                // attribute3 keep their text until their own rows are clicked again.
                attribute = "";
                attribute1 = "";//点击时先清空
                attribute1 = data.toString();
                attribute = data.toString();
                selectSpec(0, data.toString());//传出位置和内容
            }
        });

        labelsView2.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            public void onLabelClick(TextView label, Object data, int position) {
                System.out.println("已选" + data.toString());
                attribute2 = "";
                // The comma prefix lets the parts be joined directly: attribute1 "Red" plus ",XL"
                // gives "Red,XL".
                attribute2 = "," + data.toString();
                attribute = attribute1 + attribute2;
                //将labelsList2中的第position项的name传进去
                selectSpec(1, data.toString());

            }
        });

        labelsView3.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            public void onLabelClick(TextView label, Object data, int position) {
                System.out.println("已选" + data.toString());
                attribute3 = "";
                // The row-3 text is appended to both earlier parts, e.g. "Red" + ",XL" + ",Cotton"
                // gives "Red,XL,Cotton".
                attribute3 = "," + data.toString();
                attribute = attribute1 + attribute2 + attribute3;
                //将labelsList3中的第position项的name传进去
                selectSpec(2, data.toString());
            }
        });

    }

    /**
     * Records the choice for spec group `position` and refreshes what depends on it. The entries
     * of this group and of the groups after it are dropped before the new entry is appended, since
     * those rows are re-checked and their labels reset. Example: [a] plus row 1 gives [a,b1]. A
     * second row-1 click gives [a,b2].
     */
    private void selectSpec(int position, String goods_speci) {
        // The summary shows attribute as the click handler left it just before this call.
        tv_manage.setText("已选：" + attribute);
        YxDetailsSpecTypeArrBean.SpecBean specBean = new YxDetailsSpecTypeArrBean.SpecBean();
        specBean.setType_name(myshopDetailsBean.getSpecifications().getChoose().get(position).getName());
        specBean.setSpec_value(goods_speci.toString());
        for (int k = position; k < myshopDetailsBean.getSpecifications().getChoose().size(); k++) {
            String typeName = myshopDetailsBean.getSpecifications().getChoose().get(k).getName();
            specBeanList.removeIf(bean -> typeName.equals(bean.getType_name()));
        }
        specBeanList.add(specBean);
        arrBean.setSpec(specBeanList);
        // Only the next row is re-checked. A group-0 choice refreshes row 2 and a group-1 choice
        // refreshes row 3; a group-2 choice has no later row. Every choice then fetches the price
        // and image for the combination.
        if (position == 0) {
            refreshAvailableLabels(labelsView2, labelsList2 );

            getInfo();//获取所选规格详情
        } else if (position == 1) {
            refreshAvailableLabels(labelsView3, labelsList3);
            getInfo();//获取所选规格详情
        } else if (position == 2) {
            getInfo();//获取所选规格详情
        }
    }

    /**
     * Asks YXSPECTYPE which values of the next group are still offered for the choices in arrBean,
     * then redraws the given row with the other values disabled. The answer arrives
     * asynchronously, so the row is rebuilt some time after the click that triggered it.
     */
    private void refreshAvailableLabels(LabelsView labelsView,  List<String> labelsList) {
        // The address id comes from the address saved in preferences under saveAddress_info, or
        // from the product's own address_id when no address is stored.
        ShippingAddressBean bean = PreferencesUtils.getAddressData(mContext, "saveAddress_info");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gid", myshopDetailsBean.getGid());
        hashMap.put("spec_type_arr", new Gson().toJson(arrBean));
        String addresId;
        if (null != bean) {
            addresId = bean.getId() + "";
        } else {
            addresId = myshopDetailsBean.getAddress_id()+"";
        }

        hashMap.put("address_id",  addresId);
        hashMap.put("seller_id", myshopDetailsBean.getSeller_id());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSPECTYPE, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "商品详情-规格选择(商品规格类型)");
                        try {
                            //json 为需要解析的数据
                            BaseResponse baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<YxDetailsSpecBean>>() {
                            }.getType());
                            // Any other code, a parse error or a failed request leaves the row as
                            // it was; exceptions from parsing are caught and ignored.
                            if (baseResponse.getCode() == 200) {
                                //不在可选规格中的标签置灰并禁用
                                labelsView.setLabels(labelsList, new LabelsView.LabelTextProvider<String>() {

                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, String data) {
                                        // A label stays enabled only if its text appears in
                                        // spec_type; a null or empty spec_type disables every
                                        // label. Example: spec_type [M, L] with labels [S, M, L]
                                        // greys out only S.
                                        if (null != ((YxDetailsSpecBean) baseResponse.getData()).getSpec_type() &&
                                                ((YxDetailsSpecBean) baseResponse.getData()).getSpec_type().size() > 0) {
                                            if (((YxDetailsSpecBean) baseResponse.getData()).getSpec_type().contains(data)) {

                                            } else {
                                                label.setEnabled(false);
                                                label.setBackgroundResource(R.drawable.greybg);
                                            }
                                        } else {
                                            label.setEnabled(false);
                                            label.setBackgroundResource(R.drawable.greybg);

                                        }
                                        return data;
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Asks YXSPECDETAIL for the details of the current combination, sending the same parameters as
     * refreshAvailableLabels so that both endpoints see the same choices and address.
     */
    private void getInfo() {
        ShippingAddressBean bean = PreferencesUtils.getAddressData(mContext, "saveAddress_info");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gid", myshopDetailsBean.getGid());
        hashMap.put("spec_type_arr", new Gson().toJson(arrBean));
        String addresId;
        if (null != bean) {
            addresId = bean.getId() + "";
        } else {
            addresId = myshopDetailsBean.getAddress_id()+"";
        }
        hashMap.put("address_id", addresId );
        hashMap.put("seller_id", myshopDetailsBean.getSeller_id());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSPECDETAIL, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "商品详情-规格详情商品规格类型)");

                        try {
                            //json 为需要解析的数据
                            BaseResponse baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<YxDetailsSpecInfoBean>>() {
                            }.getType());
                            if (baseResponse.getCode() == 200) {
                                // The response's price and image are used when row 1 or row 2
                                // reports a selected label. Otherwise the panel returns to the
                                // product's base vip price and the first image of group 0. The
                                // selection in row 3 is not checked here.
                                if ((labelsView2.getSelectLabels() != null && labelsView2.getSelectLabels().size() > 0)
                                        || (labelsView.getSelectLabels() != null && labelsView.getSelectLabels().size() > 0)) {

                                    GlideUtils.showImg(mContext, ((YxDetailsSpecInfoBean) baseResponse.getData()).getSpec_base().getImg_url(), iv_attribute);
                                    tv_price.setText(((YxDetailsSpecInfoBean) baseResponse.getData()).getSpec_base().getVip_price());
                                }else {
                                    tv_price.setText( myshopDetailsBean.getVip_price());
                                    GlideUtils.showImg(mContext, myshopDetailsBean.getSpecifications().getChoose().get(0).getValue().get(0).getImage(), iv_attribute);

                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Returns the combined selection text, e.g. "Red,XL". In the flat path this is just the
     * clicked label, and before any click it is the textMsg passed in.
     */
    public String getAttribute() {
        return attribute;
    }

    /**
     * Returns only the second row's part, including its leading comma, e.g. ",XL", or an empty
     * string if row 2 was never clicked.
     */
    public String getAttribute2() {
        return attribute2;
    }

    /**
     * Returns the list field itself, so later clicks change what a caller holds.
     */
    public List<YxDetailsSpecTypeArrBean.SpecBean> getSpecBeanList() {
        return specBeanList;
    }

    //根据规格栏数，判断对应栏是否已选
    public boolean isSelected() {
        // Flat products always count as selected. For grouped products the check depends on the
        // group count: one group needs a pick in row 1, two groups need a pick in row 2, and three
        // groups need picks in rows 2 and 3. Any other count gives false. Example: three groups
        // with only rows 1 and 2 picked returns false.
        if (myshopDetailsBean.getGoods_attrs_type() > 0) {
            int row =  myshopDetailsBean.getSpecifications().getChoose().size();
            if(row== 1){
              if(null != labelsView.getSelectLabels() && labelsView.getSelectLabels().size()>0){
                  return true;
              }
            }else if(row == 2){
                if(null != labelsView2.getSelectLabels() && labelsView2.getSelectLabels().size()>0){
                    return true;
                }
            }else if(row == 3){
                if(null != labelsView2.getSelectLabels() && labelsView2.getSelectLabels().size()>0){
                    if(null != labelsView3.getSelectLabels() && labelsView3.getSelectLabels().size()>0) {
                        return true;
                    }
                }
            }
            return false;
        }else {
            return true;
        }

    }

}
