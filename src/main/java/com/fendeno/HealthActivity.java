package com.fendeno;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ym.cocosgame.R;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;

/**
 * 游戏启动的闪屏页面
 */
public class HealthActivity extends Activity {
    private static final String TAG = "Health";
    /**
     * Both values are read from YMSDK once, at class initialization.
     */
    private static final String SOFT_COMPANY = YMSDK.getParams("softCompany");
    private static final String SOFT_REGISTRATION_NUMBER = YMSDK.getParams("softRegistrationNumber");
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取消进入与退出动画
        overridePendingTransition(0, 0);
        setContentView(R.layout.health_activity);
        hideStatusBar();
        hideBottomUIMenu();
        if (("".equals(YMSDK.ydk) || "404".equals(YMSDK.ydk) || "103".equals(YMSDK.ydk)) && !"".equals(SOFT_COMPANY)) {
            LogUtil.d(TAG, "显示软著信息: " + Thread.currentThread().getName());
            showSoftCompany();
            // The registration number also requires the package name of YMSDK.mainappref to
            // contain "nearme.gamecenter" and a non-empty number, and it is nested so that it
            // appears only with the company block.
            if (YMSDK.mainappref.getPackageName().contains("nearme.gamecenter") && !"".equals(SOFT_REGISTRATION_NUMBER)) {
                LogUtil.d(TAG, "显示软著登记号");
                showSoftRegistrationNumber();
            }
        }
        // 过几秒启动游戏
        mHandler.postDelayed(() -> startGameActivity(), 4000);
    }

    private void showSoftCompany() {
        TextView softTextView = findViewById(R.id.health_soft_tv);
        // The same company value fills two different string formats.
        softTextView.setText(getString(R.string.soft_string, SOFT_COMPANY));
        TextView companyTextView = findViewById(R.id.health_company_tv);
        companyTextView.setText(getString(R.string.company_string, SOFT_COMPANY));
        findViewById(R.id.soft_company_linearLayout).setVisibility(View.VISIBLE);
    }

    private void showSoftRegistrationNumber() {
        TextView softRegistrationNumberTextView = findViewById(R.id.soft_registration_number);
        softRegistrationNumberTextView.setText(getString(R.string.soft_registration_number_string, SOFT_REGISTRATION_NUMBER));
        softRegistrationNumberTextView.setVisibility(View.VISIBLE);
    }


    private void startGameActivity() {
        try {
            // Resolved at run time, so the target class is needed only when the delay fires. If
            // lookup or start fails, the stack trace is printed and finish is skipped.
            Class<?> gameActivityClass = Class.forName("com.ym.crackgame.UnityPlayerActivity");
            startActivity(new Intent(HealthActivity.this, gameActivityClass));
            // Finishing removes the splash from the back stack, so pressing back in the game does
            // not return to it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume: ");
    }

    @Override
    protected void onDestroy() {
        // 离开闪屏后不再启动游戏
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void hideStatusBar() {
        // On API 28 and later, this lets the window draw into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    protected void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // On API 12–18, hide-navigation is added to the flags set just above; API 19+ uses
        // hide-navigation with immersive-sticky, which replaces the flags set just above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            // With immersive-sticky, a swipe shows the bars only briefly, and they hide again on
            // their own.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
