/*
 * Empty Activity subclass that the cprogramsturbo menu opens after its delay.
 */
package com.cyrolia.cprogramsturbo;

import android.app.Activity;

public class MainActivity extends Activity {
}
