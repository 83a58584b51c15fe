/*
 * Menu screen whose button handlers drive the app's flow: make loads an interstitial ad and, after
 * 3000 ms, opens MainActivity; append finishes the screen; goapp opens a market search. onCreate
 * creates the single interstitial that make reuses, so the handlers rely on it having run first.
 * During make the ad listener is swapped. It first shows the ad on load, then the delayed run
 * replaces it so that MainActivity opens at once or only after the ad closes.
 */
package com.lantaria.allinonetutorials;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends Activity {
	InterstitialAd interstitial;
	ImageButton imageButton;
	ProgressBar pb ;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		imageButton = findViewById(R.id.imageButton);	
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_menu, menu);
		return true;
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed here with no further action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

    public void make(View view) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each tap sends a new request on the one interstitial created in onCreate.
        interstitial.loadAd(adRequest);

        // First listener: shows the ad the moment it loads, plus a debug toast.
        interstitial.setAdListener(new AdListener(){
            public  void onAdLoaded (){
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    }
                Toast.makeText(MenuActivity.this, "onAdLoaded", Toast.LENGTH_SHORT).show();}
        });

        pb=findViewById(R.id.progressBar);
        // Stays visible until MainActivity is started, in either branch below.
        pb.setVisibility(View.VISIBLE);
        int SPLASH_TIME_OUT = 3000;
        // After the delay, open MainActivity now, or once the loaded ad is closed
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.setAdListener(new AdListener(){
                        // If the ad is ready at 3000 ms, navigation waits until the user closes
                        // it.
                        public void onAdClosed(){
                            Intent i = new Intent(MenuActivity.this, MainActivity.class);
                            startActivity(i);
                            pb.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // The empty listener drops the show-on-load one, so an ad that loads after the
                    // 3000 ms timeout is not shown.
                    interstitial.setAdListener(new AdListener(){});
                    Intent i = new Intent(MenuActivity.this, MainActivity.class);
                    startActivity(i);
                    pb.setVisibility(View.GONE);
                }
            }
        }, SPLASH_TIME_OUT);
    }

    public void append(View view) {
	finish();
	}

    public void goapp(View v) {
		// Needs an app that handles the market: scheme. If none does, a toast says so.
		Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=examplepublisher"));
		try {
			startActivity(j);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No market app found", Toast.LENGTH_SHORT).show();
		}
	}
}
