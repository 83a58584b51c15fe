/*
 * Empty Activity subclass that the allinonetutorials menu opens after its delay.
 */
package com.lantaria.allinonetutorials;

import android.app.Activity;

public class MainActivity extends Activity {
}
