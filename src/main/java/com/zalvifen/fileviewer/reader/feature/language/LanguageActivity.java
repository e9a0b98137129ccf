/*
 * Shows the language picker and records whether it was opened on first launch or from settings.
 * initView reads the device locale and sorts the language list around it. It then flags entries
 * whose language code matches the device and inserts the default entry at the top when none match.
 * Finally it gives the list to the adapter and starts a coroutine that scrolls to the selected
 * item. setupListeners loads and binds a native ad only on the first-launch path when ads are
 * enabled; otherwise it hides the ad container. initView must run before anything reads
 * localeDevice or adapter, since both are assigned there.
 */
package com.zalvifen.fileviewer.reader.feature.language;

import adapter.MultiItemAdapter;

import ads.AdsState;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.CollectionsKt;

import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl;
import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import comparators.LocaleFirstComparator;

import kotlinx.coroutines.Dispatchers;
import androidx.viewbinding.ViewBindings;

import app.databinding.LanguageBinding;


import app.detail.handlers.ActivityCreationExtrasLambda;
import app.detail.handlers.ActivityViewModelLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.language.LanguageClickListener;
import app.language.LanguageContent;
import app.language.LanguageList;
import app.language.LanguageScrollCoroutineKt;

import app.loader2.LanguageLoader;

import app.nativead.NativeAdBinder;

import app.ui2.DocListAdapter;

import kotlin.jvm.internal.Reflection;

import app.remoteconfig.AdsRemoteConfig;

import kotlinx.coroutines.CoroutineDispatcher;

import app.util.CommonUtilsKt;
import kotlinx.coroutines.CoroutineScopeKt;

import lazy.LazyValue;

import views.ViewUtils;

public final class LanguageActivity extends Hilt_LanguageActivity<LanguageBinding> {
   /**
    * Insertion index for the default language entry when no listed language matches the device.
    */
   public static final int defaultPosition = 0;
   public MultiItemAdapter adapter;
   public boolean isStartApp;
   public Locale localeDevice;
   /**
    * Resolved lazily; the first getValue call in setupListeners creates the LanguageLoader through
    * the factory and extras producers passed here.
    */
   public final ViewModelLazy viewModel;
   /**
    * Same object as LanguageList.languages, so the sort and the insert in initView change that
    * shared list in place.
    */
   public final ArrayList<LanguageContent> languageList;

   public LanguageActivity() {
      ActivityViewModelLambda factoryProducer = new ActivityViewModelLambda(this, 18);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageLoader.class),
            new ActivityViewModelLambda(this, 19), factoryProducer, new ActivityCreationExtrasLambda(this, 9));
      this.languageList = LanguageList.languages;
   }

   @Override
   public final Object createBinding() {
      // Inflated without a parent; the root view is cast to ConstraintLayout when the binding is
      // built.
      View view = this.getLayoutInflater().inflate(R.layout.activity_language_change, null, false);
      // id is updated before each lookup, so the exception below names the first required view
      // that is missing.
      int id = R.id.btn_back;
      FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
      if (btnBack != null) {
         id = R.id.btn_done;
         TextView btnDone = (TextView) ViewBindings.findChildViewById(view, R.id.btn_done);
         if (btnDone != null) {
            id = R.id.ivBack;
            // ivBack, layout_title and tev_title must exist but are not kept in the binding; only
            // their presence is checked.
            if ((ImageViewRtl) ViewBindings.findChildViewById(view, R.id.ivBack) != null) {
               id = R.id.layoutAds;
               ShimmerFrameLayout layoutAds = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.layoutAds);
               if (layoutAds != null) {
                  id = R.id.layout_title;
                  if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_title) != null) {
                     id = R.id.rec_setting;
                     RecyclerView recSetting = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rec_setting);
                     if (recSetting != null) {
                        id = R.id.tev_title;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title) != null) {
                           return new LanguageBinding((ConstraintLayout) view, btnBack, btnDone, layoutAds, recSetting);
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returns null; for example, a layout lacking rec_setting throws
      // with rec_setting's resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupObservers() {
      ((LanguageBinding) this.getBinding()).btnBack.setOnClickListener(new LanguageClickListener(this, 0));
      ((LanguageBinding) this.getBinding()).btnDone.setOnClickListener(new LanguageClickListener(this, 1));
   }

   @Override
   public final void initView(Bundle savedInstanceState) {
      // Defaults to false when the extra is absent, which selects the settings-screen layout.
      this.isStartApp = this.getIntent().getBooleanExtra("is_start_app", false);
      // Fallback used when API 24+ reports an empty locale list.
      Locale locale = new Locale("en");
      if (Build.VERSION.SDK_INT >= 24) {
         if (this.getResources().getConfiguration().getLocales().size() > 0) {
            locale = this.getResources().getConfiguration().getLocales().get(0);
         }
      } else {
         locale = this.getResources().getConfiguration().locale;
      }
      this.localeDevice = locale;

      // First launch hides Back and labels the button Next; from settings, Back is shown and the
      // button reads Save.
      if (this.isStartApp) {
         AdsRemoteConfig.logScreenView(this, "first_language");
         FrameLayout btnBack = ((LanguageBinding) this.getBinding()).btnBack;
         CommonUtilsKt.checkNotNullExpressionValue(btnBack, "btnBack");
         ViewUtils.hide(btnBack);
         ((LanguageBinding) this.getBinding()).btnDone.setText(this.getString(R.string.btn_next_s));
      } else {
         AdsRemoteConfig.logScreenView(this, "setting_language");
         FrameLayout btnBack = ((LanguageBinding) this.getBinding()).btnBack;
         CommonUtilsKt.checkNotNullExpressionValue(btnBack, "btnBack");
         ViewUtils.show(btnBack);
         ((LanguageBinding) this.getBinding()).btnDone.setText(this.getString(R.string.sodk_editor_save));
      }

      LanguageContent defaultLanguage = LanguageList.defaultLanguage;
      Locale localeDevice = this.localeDevice;
      if (localeDevice == null) {
         CommonUtilsKt.throwUninitializedProperty("localeDevice");
         throw null;
      }

      ArrayList<LanguageContent> list = this.languageList;
      CommonUtilsKt.checkNotNullParameter(list, "list");
      int size = list.size();
      // Starts at 1, meaning a matching entry exists; the labeled block below resets it to 0 when
      // no entry matches.
      int found = 1;
      // Lists of zero or one item are left unsorted; otherwise they are ordered by a comparator
      // built from the device locale.
      if (size > 1) {
         CollectionsKt.sortWith(list, new LocaleFirstComparator(localeDevice, 4));
      }

      this.adapter = new MultiItemAdapter(2, 0);
      RecyclerView recSetting = ((LanguageBinding) this.getBinding()).recSetting;
      MultiItemAdapter adapter = this.adapter;
      if (adapter == null) {
         CommonUtilsKt.throwUninitializedProperty("adapter");
         throw null;
      }

      recSetting.setAdapter(adapter);
      // Only language codes are compared, ignoring country, so a device locale fr_CA marks an
      // entry with locale fr; every entry sharing that code is flagged.
      for (LanguageContent language : list) {
         String languageCode = language.locale.getLanguage();
         Locale deviceLocale = this.localeDevice;
         if (deviceLocale == null) {
            CommonUtilsKt.throwUninitializedProperty("localeDevice");
            throw null;
         }

         if (CommonUtilsKt.areEqual(languageCode, deviceLocale.getLanguage())) {
            language.isSelected = true;
            language.defaultLanguage = true;
            continue;
         }

         language.isSelected = false;
         language.defaultLanguage = false;
      }

      // The default entry is only inserted when no listed language matches the device
      search: {
         // Trace: an empty list breaks out of noMatch and sets found to 0; otherwise the iterator
         // stops at the first entry with defaultLanguage true and breaks out of search, keeping 1;
         // exhausting the list also reaches found = 0.
         noMatch: {
            if (!list.isEmpty()) {
               Iterator iterator = list.iterator();
               do {
                  if (!iterator.hasNext()) {
                     break noMatch;
                  }
               } while (!((LanguageContent) iterator.next()).defaultLanguage);
               break search;
            }
         }
         found = 0;
      }

      if (found == 0) {
         // Shifts every entry down one place, so in a list of five the previous first entry moves
         // to index 1.
         list.add(defaultPosition, LanguageList.defaultLanguage);
      }

      DocListAdapter listAdapter = this.adapter;
      if (listAdapter == null) {
         CommonUtilsKt.throwUninitializedProperty("adapter");
         throw null;
      }

      // Passes the adapter's own grid setting back in, so the layout mode stays as it was.
      listAdapter.setData((ArrayList) list, listAdapter.grid);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // Runs on the Main dispatcher because scrolling touches the RecyclerView; the scroll happens
      // after setData has queued the list.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, c) -> LanguageScrollCoroutineKt.scrollToSelectedLanguage(this, c));
   }

   @Override
   public final void setupListeners() {
      // Both conditions must hold; the settings path never requests an ad.
      if (this.isStartApp && AdsState.adsEnabled) {
         LazyValue defaultHolder = NativeAdBinder.defaultHolder;
         // The first access to viewModel here creates the LanguageLoader; the returned LiveData
         // for the language_native key is observed by the binder.
         MutableLiveData request = ((LanguageLoader) this.viewModel.getValue()).load("language_native");
         ShimmerFrameLayout layoutAds = ((LanguageBinding) this.getBinding()).layoutAds;
         CommonUtilsKt.checkNotNullExpressionValue(layoutAds, "layoutAds");
         NativeAdBinder.bind(this, this, request, layoutAds, R.layout.native_ads_template);
      } else {
         ShimmerFrameLayout layoutAds = ((LanguageBinding) this.getBinding()).layoutAds;
         CommonUtilsKt.checkNotNullExpressionValue(layoutAds, "layoutAds");
         // Hiding the shimmer container keeps the empty ad slot from showing when no ad is
         // requested.
         ViewUtils.hide(layoutAds);
      }

   }
}
