/*
 * Splash screen that prepares the app and then routes an incoming document to the next screen.
 * initView starts a consent-info request, plays the looping splash animation, checks storage
 * access to either start a document scan or set storagePermissionMissing, picks the welcome text,
 * and wipes the files/shared and cache directories. onStart posts launchRunnable to the main
 * looper and onStop removes it, so that step runs only while the activity is started. handleIntent
 * takes a URI from the intent and copies it into private storage when opening it directly throws
 * SecurityException; openNextScreen then picks the next step from the select_rule preference: a
 * language screen, an interstitial or the document action.
 */
package com.zalvifen.fileviewer.reader.manipulation;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.compat.DispatchTask;
import app.consent.ConsentInfoHolder;
import databinding.ActivityScreenSplashBinding;
import app.documents.DocScanner;
import app.favorite.ActionCallback;
import androidx.viewbinding.ViewBindings;
import app.launch2.OpenDocumentAction;
import app.launch2.RemoteConfigSyncer;
import app.launch2.VipPurchaseListener;
import app.ui.adapters.IntentFactory;
import app.util.CommonUtilsKt;
import permission.StoragePermissions;


import billing.BillingManager;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.bumptech.glide.Glide;
import com.documentreader.documentviewer.office.R;

import callback.TaskCallback;

import androidx.core.content.ContextCompat;

import prefs.SharedPrefs;

import listener.ConsentUpdateListener;


import prefs.FileNameUtils;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import app.ui2.ScreenInvoker;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.io.FilesKt;

import kotlin.io.ByteStreamsKt;

import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public final class SplashMainActivity extends Hilt_SplashMainActivity<ActivityScreenSplashBinding> {
	
	/**
	 * Shared with TestActivity, which starts this screen through launcher.newIntent.
	 */
	public static final IntentFactory launcher = new IntentFactory(25, 0);
	public Handler handler;
	/**
	 * Posted with zero delay from each onStart and dropped by onStop if it has not run yet.
	 */
	public final DispatchTask launchRunnable = new DispatchTask(this, 19);
	/**
	 * Must be assigned before initView, setupListeners or openNextScreen run; each throws an
	 * uninitialized-property error when its field is null.
	 */
	public SharedPrefs sharedPref;
	public BillingManager billingManager;
	public ConsentInfoHolder consentManager;
	public float progress;
	public boolean splashFinished;
	/**
	 * True only when initView found storage access missing, in which case the document scan was
	 * not started.
	 */
	public boolean storagePermissionMissing;
	/**
	 * Set on entry to handleIntent, before any URI is read.
	 */
	public boolean intentHandled;

	@Override
	public final Object createBinding() {
		View view = getLayoutInflater().inflate(R.layout.activity_screen_splash,
				null, false);
		// viewId always holds the ID of the lookup in progress, so the exception names the first
		// view found missing; for example, a missing ivLogo leaves viewId at R.id.ivLogo.
		int viewId = R.id.img_splash;
		LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, viewId);
		if (lottieAnimationView != null) {
			viewId = R.id.ivLogo;
			AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
			if (appCompatImageView != null) {
				viewId = R.id.layout_splash;
				LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
				if (linearLayout != null) {
					viewId = R.id.tev_show_ads;
					TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
					if (textView != null) {
						viewId = R.id.tvContent;
						TextView tvContent = (TextView) ViewBindings.findChildViewById(view, viewId);
						if (tvContent != null) {
							return new ActivityScreenSplashBinding(((ConstraintLayout) view), lottieAnimationView,
									appCompatImageView, textView, tvContent);
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initView(Bundle savedInstanceState) { 
		ConsentInfoHolder consentInfoHolder = consentManager;
		if (consentInfoHolder == null) {
			CommonUtilsKt.throwUninitializedProperty("googleMobileAdsConsentManager");
			throw null;
		}
		TaskCallback onInitializeMobileAdsSdk = new TaskCallback(this, 18);
		// Debug settings that register a test device hash are attached to the consent request
		// built here.
		ConsentDebugSettings.Builder consentRequestBuilder = new ConsentDebugSettings.Builder(this);
		consentRequestBuilder.addTestDeviceHashedId("TEST-DEVICE-HASHED-ID");
		ConsentDebugSettings debugSettings = consentRequestBuilder.build();
		ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
		requestBuilder.setConsentDebugSettings(debugSettings);
		ConsentRequestParameters callback = requestBuilder.build();

		// Both outcomes lead to onInitializeMobileAdsSdk: the success listener gets it together
		// with this activity, and the failure callback wraps it.
		ConsentUpdateListener onSuccess = new ConsentUpdateListener(1, this, onInitializeMobileAdsSdk);
		TaskCallback onFailure = new TaskCallback(onInitializeMobileAdsSdk, 2);
		consentInfoHolder.consentInformation.requestConsentInfoUpdate(this, callback, onSuccess, onFailure);

		// A failure to load the splash image is only printed, so the rest of initView still runs.
		try {
			String assetUri = "file:///android_asset/bg_splash.png";
			Uri parsed = Uri.parse(assetUri);
			Glide.with(this).load(parsed).into(((ActivityScreenSplashBinding) getBinding()).ivLogo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		((ActivityScreenSplashBinding) getBinding()).imgSplash.setAnimation("loadingsplash.json");
		((ActivityScreenSplashBinding) getBinding()).imgSplash.setRepeatCount(-1);
		LottieAnimationView lottieAnimationView = ((ActivityScreenSplashBinding) getBinding()).imgSplash;
		// Playback loops indefinitely because the repeat count was set to -1.
		lottieAnimationView.playAnimation();

		    boolean hasStoragePermission;
		    // Before Android 11, access means each of the first two entries of
		    // StoragePermissions.PERMISSIONS is granted (0 is PERMISSION_GRANTED); from Android 11
		    // on, it means all-files access via isExternalStorageManager.
		    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
		        String[] permissions = Arrays.copyOf(StoragePermissions.PERMISSIONS, 2);
		        hasStoragePermission = true;
		        for (String permission : permissions) {
		            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
		                hasStoragePermission = false;
		                break;
		            }
		        }
		    } else {
		        hasStoragePermission = Environment.isExternalStorageManager();
		    }

		    if (hasStoragePermission) {
		        DocScanner.INSTANCE.startScan(false);
		    } else {
		        storagePermissionMissing = true;
		    }
		SharedPrefs sharedPrefs = this.sharedPref;
		if (sharedPrefs == null) {
			CommonUtilsKt.throwUninitializedProperty("sharedPref");
			throw null;
		}
		// open_app defaults to false, so welcome_app_name shows unless that flag has been stored
		// as true.
		if (sharedPrefs.prefs.getBoolean("open_app", false)) {
			((ActivityScreenSplashBinding) getBinding()).tvContent.setText(getString(R.string.welcome_app_name_1));
		} else {
			((ActivityScreenSplashBinding) getBinding()).tvContent.setText(getString(R.string.welcome_app_name));
		}
		// Deletes files/shared and the whole cache directory on every splash; errors are printed
		// and ignored.
		try {
			File cacheDir = new File(getFilesDir(), "shared");
			FilesKt.deleteRecursively(cacheDir);
			FilesKt.deleteRecursively(getCacheDir());
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		App app = App.instance;
		// For VIP users the ad notice text is replaced by the data-loading message.
		if (FileNameUtils.getBoolean("preference_file_key", 0, "vip", false)) {
			((ActivityScreenSplashBinding) getBinding()).tevShowAds.setText(getString(R.string.data_loading));
		}
	}

	@Override
	public final void setupListeners() {
		BillingManager billingManager = this.billingManager;
		if (billingManager == null) {
			CommonUtilsKt.throwUninitializedProperty("billingManager");
			throw null;
		}
		// Registers a new VipPurchaseListener on every call.
		billingManager.addListener(new VipPurchaseListener());
	}

	@Override
	public final void setupObservers() {}


	/**
	 * Resolves the document URI and opens the next screen; onNewIntent calls it. Any throwable,
	 * checked ones included, is rethrown unchanged through rethrow.
	 */
	public final void handleIntent() {
		try {
		Log.d("dsssssssssss", "start: 1");
		intentHandled = true;
		Uri data;
		// getData wins; otherwise the last ClipData item is used because the loop overwrites
		// lastUri, so a clip of three items yields item index 2, and an empty clip or no clip
		// yields null.
		if (getIntent().getData() == null) {
			if (getIntent().getClipData() != null) {
				Uri lastUri = null;
				ClipData clipData = getIntent().getClipData();
				int itemCount = clipData.getItemCount();
				for (int index = 0; index < itemCount; ++index) {
					lastUri = getIntent().getClipData().getItemAt(index).getUri();
				}
				data = lastUri;
			} else {
				data = null;
			}
		} else {
			data = getIntent().getData();
		}

		if (data != null) {
			try {
				this.openNextScreen(data);
			} catch (SecurityException e) {
				try {
					// Flag 1 is FLAG_GRANT_READ_URI_PERMISSION; a SecurityException thrown here
					// skips the copy and reaches the outer fallback catch.
					getContentResolver().takePersistableUriPermission(data, 1);
					String uriString = data.toString();
					String extension = StringsKt.substringAfterLast(StringsKt.substringAfterLast(uriString, "/", uriString), ".", "");
					String dirPath = getFilesDir().getAbsolutePath();
					File dir = new File(dirPath);
					if (!dir.exists()) {
						dir.mkdir();
					}
					// The copy is named by the current time in milliseconds plus the extension,
					// inside getFilesDir.
					File file = new File(dir, System.currentTimeMillis() + "." + extension);
					Uri fileUri = Uri.fromFile(file);

					// When this stream or the descriptor below is null, nothing is opened from
					// this branch.
					InputStream rawInputStream = getContentResolver().openInputStream(data);
					if (rawInputStream != null) {
						InputStream bufferedInput = rawInputStream instanceof BufferedInputStream
								? (BufferedInputStream) rawInputStream
								: new BufferedInputStream(rawInputStream, 8192);

						// Try-with-resources closes the input and the descriptor; the inner block
						// closes the output stream before the existence check, so the copy is
						// fully written when it is opened.
						try (InputStream input = bufferedInput;
								ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(fileUri, "w")) {
							if (pfd != null) {
								try (FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor())) {
									ByteStreamsKt.copyTo(input, fos, 8192);

								}

								if (file.exists()) {
									openNextScreen(fileUri);
								} else {
									// Same path as an intent that carries no URI.
									openNextScreen(null);
								}
							}
						}
					}
				} catch (SecurityException secEx) {
					// A second SecurityException starts the screen from IntentFactory.createIntent
					// with null, 0 and 6 instead.
					int defaultState = MainDocumentActivity.defaultState;
					Intent intent = IntentFactory.createIntent(this, null, 0, 6);
					startActivity(intent);
				}
			}
		} else {
			openNextScreen(null);
		}
		} catch (Throwable thrown) {
			// rethrow never returns; the throw only satisfies the compiler's flow analysis.
			throw rethrow(thrown);
		}
	}

	/**
	 * Starts a remote config sync, then routes by select_rule (default 2): 1 opens the document
	 * through OpenDocumentAction variant 0, 2 shows the language screen or runs variant 1 behind
	 * an interstitial, 3 runs ScreenInvoker behind an interstitial, and any other value only
	 * starts the sync.
	 */
	public final void openNextScreen(Uri data) {
		// Runs in this activity's lifecycle scope, so the sync is cancelled when the activity is
		// destroyed.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new RemoteConfigSyncer().sync(c));
		Intent sourceIntent = getIntent();
		// -1 when the intent has no role_start_file extra; passed to OpenDocumentAction unchanged.
		int intExtra = sourceIntent.getIntExtra("role_start_file", -1);
		SharedPrefs sharedPrefs = sharedPref;
		if (sharedPrefs == null) {
			CommonUtilsKt.throwUninitializedProperty("sharedPref");
			throw null;
		}
		int get = sharedPrefs.prefs.getInt("select_rule", 2);
		if (get != 1) {
			if (get != 2) {
				if (get == 3) {
					AppActivity.showInterstitialThen(this, new ScreenInvoker(this, 25));
				}
			} else {
				App app = App.instance;
				// show_language defaults to true, so the language screen opens with the URI and
				// this activity finishes unless the flag was stored as false.
				if (FileNameUtils.getBoolean("preference_file_key", 0, "show_language", true)) {
					Intent intent = IntentFactory.languageIntent(this, true, data);
					startActivity(intent);
					finish();
				} else {
					OpenDocumentAction openDocumentAction = new OpenDocumentAction(this, data, intExtra, 1);
					AppActivity.showInterstitialThen(this, openDocumentAction);

				}
			}
		} else {
			App app = App.instance;
			// isEnable is true only when show_inter_first_time_open is stored as false; with the
			// default true, the interstitial is shown first and ActionCallback runs the action.
			boolean isEnable = !FileNameUtils.getBoolean("preference_file_key", 0, "show_inter_first_time_open", true);
			OpenDocumentAction openDocumentAction = new OpenDocumentAction(this, data, intExtra, 0);
			if (isEnable) {
				openDocumentAction.invoke();
			} else {
				ActionCallback showCallback = new ActionCallback(openDocumentAction, 0);
				InterstitialManager.INSTANCE.show(this, showCallback, false);
			}
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.handleIntent();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// A new main-looper Handler is made on each start; zero delay still runs launchRunnable on
		// a later loop pass, after onStart returns.
		Handler handler = new Handler(Looper.getMainLooper());
		this.handler = handler;
		handler.postDelayed(launchRunnable, 0L);
	}

	@Override
	public final void onStop() {
		Handler handler = this.handler;
		if (handler != null) {
			// Passing null clears every pending callback and message on this handler, so an unrun
			// launch is dropped and reposted by the next onStart.
			handler.removeCallbacksAndMessages(null);
		}
		super.onStop();
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
