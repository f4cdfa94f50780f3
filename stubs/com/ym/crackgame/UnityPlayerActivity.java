/* Stand-in for the Unity engine's player activity, which is not rebuilt: a plain Activity the splash opens. */
package com.ym.crackgame;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
