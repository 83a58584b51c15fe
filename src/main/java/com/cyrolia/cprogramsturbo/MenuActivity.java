package com.cyrolia.cprogramsturbo;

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

/**
 * Follows the same flow as the allinonetutorials menu. Every layout and id comes from
 * com.lantaria.allinonetutorials.R, so both activities share one layout.
 */
public class MenuActivity extends Activity {
	InterstitialAd interstitial;
	ImageButton imageButton;
	ProgressBar pb ;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.lantaria.allinonetutorials.R.layout.activity_menu);
		imageButton = findViewById(com.lantaria.allinonetutorials.R.id.imageButton);	
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.lantaria.allinonetutorials.R.menu.menu_menu, menu);
		return true;
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == com.lantaria.allinonetutorials.R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

    public void make(View view) {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        // Shows the ad as soon as it loads. The delayed run below replaces this listener with one
        // that waits for the ad to close, or with an empty one once MainActivity opens.
        interstitial.setAdListener(new AdListener(){
            public  void onAdLoaded (){
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    }
                Toast.makeText(MenuActivity.this, "onAdLoaded", Toast.LENGTH_SHORT).show();}
        });

        // Assign pb before the post, since the delayed run hides it.
        pb=findViewById(com.lantaria.allinonetutorials.R.id.progressBar);
        pb.setVisibility(View.VISIBLE);
        int SPLASH_TIME_OUT = 3000;
        // After the delay, open MainActivity now, or once the loaded ad is closed
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.setAdListener(new AdListener(){
                        public void onAdClosed(){
                            // MainActivity resolves in this package,
                            // com.cyrolia.cprogramsturbo, not in the package that supplies the
                            // layout.
                            Intent i = new Intent(MenuActivity.this, MainActivity.class);
                            startActivity(i);
                            pb.setVisibility(View.GONE);
                        }
                    });
                } else {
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
		Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=exampledeveloper"));
		try {
			startActivity(j);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No market app found", Toast.LENGTH_SHORT).show();
		}
	}
}
