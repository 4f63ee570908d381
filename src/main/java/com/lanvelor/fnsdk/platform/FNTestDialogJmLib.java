/*
 * A small test dialog with two buttons, each of which calls one special platform API through
 * SsjjFNSpecial. Each button first checks that the API is supported, then invokes it. The result
 * is shown in a toast on the host Activity. Any click that gets past the support check dismisses
 * the dialog straight after the invoke call, so callbacks may arrive after the dialog is gone.
 * That is why every toast uses mActivity rather than the dialog.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.renvitix.plugin.wrapper4399.SpecialApi4399;

public class FNTestDialogJmLib extends Dialog implements View.OnClickListener{

    private Activity mActivity;

    private Button mBtnSenselessAccountset;
    private Button mBtnGetSenselessAccount;

    private LinearLayout mLlContainer;

    public FNTestDialogJmLib(Context context) {
        super(context);
        // The cast requires an Activity to be passed in; any other Context throws
        // ClassCastException here. The Activity is kept because invoke and the toasts need it.
        mActivity = (Activity) context;
        initDialog(context);
    }

    private void initDialog(Context context) {
        ScrollView sv = new ScrollView(context);
        sv.setBackgroundColor(Color.GRAY);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        // Both sides are 200 dp turned into pixels, so at density 2 this gives 400 by 400 px.
        // These params size the inner layout inside the scroll view.
        ViewGroup.LayoutParams lpSv = new ViewGroup.LayoutParams(dip2px(200), dip2px(200));
        // One params object is shared by every child of the inner layout, so all of them wrap
        // their content and sit centred horizontally.
        LinearLayout.LayoutParams lpLl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpLl.gravity = Gravity.CENTER_HORIZONTAL;

        mBtnSenselessAccountset = new Button(context);
        mBtnSenselessAccountset.setText("帐号设置");
        mBtnSenselessAccountset.setOnClickListener(this);
        ll.addView(mBtnSenselessAccountset,lpLl);

        mBtnGetSenselessAccount = new Button(context);
        mBtnGetSenselessAccount.setText("获取静默帐号");
        mBtnGetSenselessAccount.setOnClickListener(this);
        ll.addView(mBtnGetSenselessAccount,lpLl);

        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        ll.addView(mLlContainer,lpLl);
        sv.addView(ll,lpSv);

        this.setContentView(sv);
        // The dialog can be closed with back or by touching outside it, as well as by the dismiss
        // call after a click.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the stored buttons. A click from any other view
        // only dismisses.
        if(mBtnSenselessAccountset == v){
            // This early return also skips dismiss(), so the dialog stays open when the API is
            // unsupported.
            if(!SsjjFNSpecial.getInstance().isSurportApi(SpecialApi4399.API_4399SenselessAccountSetFunc)) {
                return;
            }
            SsjjFNSpecial.getInstance().invoke(mActivity, SpecialApi4399.API_4399SenselessAccountSetFunc, null, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String message, SsjjFNParams data) {
                    // Only the bound-success code produces a toast, built from the phone number
                    // read out of data; every other code is ignored silently.
                    if (code == SpecialApi4399.CODE_SUCCESS_SENSELESS_BINDED) {
                        String phoneNumber = (String) data.getObj(SpecialApi4399.PARAM_KEY_SENSELESS_GET_BINDINFO);
                        Toast.makeText(mActivity, "帐号成功手机： " + phoneNumber, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else if(mBtnGetSenselessAccount == v){
            // This call uses the literal API name rather than a SpecialApi4399 constant; the same
            // string must be used in both the check and the invoke.
            if(!SsjjFNSpecial.getInstance().isSurportApi("4399_getSenselessAccount")) {
                return;
            }
            SsjjFNSpecial.getInstance().invoke(mActivity, "4399_getSenselessAccount", null, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String message, SsjjFNParams data) {
                    // Needs code 0 and non-null data. The toast shows data.toString() as it
                    // stands.
                    if(code == 0 && data != null){
                        Toast.makeText(mActivity, "静默帐号：" + data.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Runs right after invoke returns, whether or not the callback has fired yet.
        dismiss();
    }

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast truncates, so the result
     * is rounded to the nearest pixel. For example, a product of 18.75 becomes 19 rather than 18.
     */
    private int dip2px(int dip){
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
