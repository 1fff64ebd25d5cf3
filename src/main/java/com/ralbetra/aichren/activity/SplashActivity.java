/*
 * Shows the app version and plays a 3 second fade and zoom on the splash body, with
 * SplashAnimationListener attached. The static openNextPage chooses the next screen from the saved
 * user's token and closes the splash in both cases.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.DeviceUtils;
import com.ralbetra.aichren.util.UserManager;

/**
 * 启动页
 * 
 */
public class SplashActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		String version = DeviceUtils.getAppVersion();

		TextView appVersion = (TextView) findViewById(R.id.appVersion);
		appVersion.setText("" + getString(R.string.app_version, version));

		// true makes the bounce interpolator set on the set apply to both animations.
		AnimationSet set = new AnimationSet(true);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 1.0f);
		alphaAnimation.setDuration(3000);

		// Scaling runs from 80% to full size around the view's centre (pivot 0.5, 0.5), over the
		// same 3000 ms as the fade from 0.8 to 1.0 opacity.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(3000);

		set.setInterpolator(new BounceInterpolator());
		set.addAnimation(alphaAnimation);
		set.addAnimation(scaleAnimation);
		set.setAnimationListener(new SplashAnimationListener(this));
		View splashView = findViewById(R.id.splash_body);
		splashView.startAnimation(set);

	}

	/**
	 * 已登录则进入首页，否则进入登录页
	 */
	static void openNextPage(SplashActivity activity) {
		User user = UserManager.loadUser();
		// A saved user with an empty token counts as logged out and goes to the login page. The
		// autologin extra is only sent on the home path.
		if (user != null && !TextUtils.isEmpty(user.getToken())) {
			Intent intent = new Intent(activity, HomeActivity.class);
			intent.putExtra("autologin", true);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.finish();
		}
	}
}
