/*
 * Full-screen, untitled activity that covers its window with a white panel holding a large
 * spinner, takes every touch, and finishes itself after five seconds. A caller can pass an int
 * array extra named "screenSize" to set the window size. onCreate sizes the window before calling
 * super, then showProgressBar attaches the panel to the decor view and schedules loadingOver.
 */
package com.fendeno;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.enptyallot.R;
import com.ym.sdk.utils.LogUtil;

public final class DialogActivity extends Activity {

    /**
     * Static main-looper handler, so the delayed finish always runs on the UI thread.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private RelativeLayout pRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content exists, which is why this comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //取消进入与退出动画
        overridePendingTransition(0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Intent intent = getIntent();
        if (intent != null) {
            // Expects at least two elements, width then height. For example, {1080, 2340} gives a
            // window of 1080 by 2440, because 100 pixels are added to the height.
            int[] screenSize = intent.getIntArrayExtra("screenSize");
            if (screenSize != null) {
                lp.width = screenSize[0];
                lp.height = screenSize[1] + 100;
            }
        }
        getWindow().setAttributes(lp);
        super.onCreate(savedInstanceState);
        //设置窗口的布局，在刘海屏全面屏手机上正常显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        showProgressBar(this);
    }

    private void showProgressBar(Activity activity) {
        LogUtil.d(Constants.TAG, "show progressBar");
        // The panel is built once per activity and reused on later calls.
        if (pRelativeLayout == null) {
            ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
            pRelativeLayout = new RelativeLayout(activity);
            pRelativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_White));
            pRelativeLayout.setGravity(Gravity.CENTER);
            pRelativeLayout.addView(progressBar);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // A view can have only one parent, so the panel is detached first; otherwise addView would
        // throw IllegalStateException.
        if (pRelativeLayout.getParent() != null) {
            ViewGroup parentContainer = (ViewGroup) pRelativeLayout.getParent();
            parentContainer.removeView(pRelativeLayout);
        }
        // The panel is sized to the display size rather than to its parent, so it covers the area
        // the display reports as usable.
        int[] size = getScreenSize();
        params.width = size[0];
        params.height = size[1];
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.addView(pRelativeLayout, params);

        // After 5000 ms the activity closes itself, whatever the user does.
        UI_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingOver();
            }
        }, 5000);
    }

    private void loadingOver() {
        finish();
    }

    /**
     * Returning true consumes every touch without passing it to any view, so the overlay cannot be
     * clicked through or dismissed by touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent evt) {
        return true;
    }

    private int[] getScreenSize() {
        Point point = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(point);
        return new int[] {point.x, point.y};
    }

}
