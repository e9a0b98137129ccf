/*
 * Test screen that lists one VIP settings row and a start button, and turns on test mode in
 * AppContextHolder when its view is set up. The "test" preference acts as a two-step gate: the
 * first visit only stores true, and each later visit starts SplashMainActivity through its shared
 * launcher. The list is filled from settingItems, which the constructor builds, through an
 * ItemAdapter with TestActivityClickHandler variant 1, while setupObservers gives the start button
 * variant 0.
 */
package com.zalvifen.fileviewer.reader.manipulation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.App;
import androidx.viewbinding.ViewBindings;
import app.launch2.TestActivityClickHandler;
import app.databinding.RecyclerListBinding;
import app.loader2.AppUtils;
import app.ui.ItemAdapter;
import app.ui2.DocListAdapter;
import app.util.CommonUtilsKt;
import com.documentreader.documentviewer.office.R;
import kotlin.collections.CollectionsKt;

import app.context.AppContextHolder;

import prefs.FileNameUtils;

import settings.ui.SettingContent;

import views.ViewUtils;

import java.util.ArrayList;

public final class TestActivity extends Hilt_TestActivity<RecyclerListBinding> {
	
	/**
	 * Holds only the single SettingContent kept in settingItem; initView hands this same list to
	 * the adapter.
	 */
	public final ArrayList settingItems;
	public final SettingContent settingItem;
	public ItemAdapter adapter;

	public TestActivity() {
		ArrayList items;
		SettingContent setting;
		Integer titleRes = R.string.vip;
		Integer iconRes = R.drawable.ic_file_more_option_hidden;
		App app = App.instance;
		// The VIP flag is read once, at construction, so the row shows the value stored at that
		// moment.
		boolean isVip = FileNameUtils.getBoolean("preference_file_key", 0, "vip", false);
		setting = new SettingContent(titleRes,  iconRes, true, isVip, false, null, 112);
		settingItem = setting;
		items = CollectionsKt.arrayListOf(new SettingContent[]{setting});
		settingItems = items;
	}

	@Override
	public final Object createBinding() {
		View view = getLayoutInflater().inflate(R.layout.activity_test,
				null, false);

		// rcvData is checked before start, so when both views are missing the exception names
		// rcvData.
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvData);
		if (recyclerView != null) {
			TextView start = (TextView) ViewBindings.findChildViewById(view, R.id.start);
			if (start != null) {
				return new RecyclerListBinding((ConstraintLayout) view, recyclerView, start);
			}

			String resourceName = view.getResources().getResourceName(R.id.start);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		String resourceName = view.getResources().getResourceName(R.id.rcvData);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void setupListeners() {}

	@Override
	public final void initView(Bundle savedInstanceState) {
		App app = App.instance;
		// Test mode is turned on before the preference check, on every initView.
		AppContextHolder.getInstance().testMode = true;
		boolean isTest = (FileNameUtils.getBoolean("preference_file_key", 0, "test", false));

		// With test unset (default false), the first run stores true and stays here; the next run
		// finds true and starts the splash screen without finishing this activity.
		if(isTest) {
			startActivity(SplashMainActivity.launcher.newIntent(this));

		} else {
			SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences("preference_file_key", 0);
			CommonUtilsKt.checkNotNullWithName(preferences, "getSharedPreferences(...)");
			AppUtils.putBooleanPref(preferences, "test", true);
		}
		adapter = new ItemAdapter(1, new TestActivityClickHandler(this, 1));
		adapter.setItems(settingItems);
		RecyclerView recyclerView = ((RecyclerListBinding) getBinding()).rcvData;
		ItemAdapter itemAdapter = adapter;
		if (itemAdapter == null) {
			CommonUtilsKt.throwUninitializedProperty("adapterSetting");
			throw null;
		}

		recyclerView.setAdapter(itemAdapter);
	}

	@Override
	public final void setupObservers() {
		TextView startBtn = ((RecyclerListBinding) getBinding()).start;
		CommonUtilsKt.checkNotNullWithName(startBtn, "start");
		ViewUtils.setClickListener(startBtn, new TestActivityClickHandler(this, 0));
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	public static final int DEFAULT_MODE = 0;
}
