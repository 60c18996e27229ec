/*
 * Declares the splash screen, inheriting all behaviour from BaseSplashActivity.
 */
package com.evvolor.qrcodescanner;

import unnamed.BaseSplashActivity;

public final class SplashActivity extends BaseSplashActivity {
}
