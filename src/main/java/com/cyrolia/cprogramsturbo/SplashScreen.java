/*
 * Shows a splash layout, then after 4000 ms opens MenuActivity and finishes itself. onCreate posts
 * that switch on the shared handler and animates two images, and onDestroy clears the handler so
 * the switch never runs after the activity is destroyed.
 */
package com.cyrolia.cprogramsturbo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class SplashScreen extends Activity {
	/**
	 * A field so that onDestroy can clear the same queue that holds the delayed switch.
	 */
	Handler handler = new Handler();

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.lantaria.allinonetutorials.R.layout.activity_splash_screen);

        int SPLASH_TIME_OUT = 4000;

        handler.postDelayed(new Runnable() {

            //Showing splash screen with a timer

            @Override

            public void run() {
                Intent i = new Intent(SplashScreen.this, MenuActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);

        final ImageView imageView2 = findViewById(com.lantaria.allinonetutorials.R.id.imageView2);
        // Animations come from this package's R. Views and the layout come from
        // com.lantaria.allinonetutorials.R.
        final Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        final Animation zoomin2 = AnimationUtils.loadAnimation(this, R.anim.zoomin2);
        final Animation fadein = AnimationUtils.loadAnimation(this, R.anim.fadein);
        final RotateAnimation rotate;

        // 960 degrees is two full turns plus 240, pivoting on the image centre (0.5 of its own
        // width and height).
        rotate = new RotateAnimation(0, +960,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(800);
        // Waits 2500 ms, so the 800 ms spin ends at 3300 ms, before the 4000 ms switch.
        rotate.setStartOffset(2500);
        rotate.setInterpolator(new LinearInterpolator());

        ImageView image = findViewById(com.lantaria.allinonetutorials.R.id.imageView5);

        image.startAnimation(rotate);
        // Attached rather than started, so it begins when the view is drawn.
        imageView2.setAnimation(fadein);
    }

    @Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
