/*
 * Shows the premium upgrade screen: a list of premium features and a choice between a yearly plan
 * with a trial and a monthly plan. createBinding inflates and checks the layout. initView fills
 * the feature list and applies the default plan. setupListeners wires the plan cards, the continue
 * button and the toolbar back action. setupObservers registers a purchase callback with the
 * billing manager. onResume hides the purchase controls for VIP users, and onDestroy records when
 * the screen was closed. The int field selectedIndex and the string field subscriptionId hold the
 * current choice, and updatePlanSelection keeps them and the views in step.
 */
package com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.databinding.ActivitySubsBinding;
import app.databinding.LoadingBinding;
import app.databinding.SearchToolbarBinding;
import app.ui.adapters.IntentFactory;
import app.dialogs.BillingCallback;
import app.dialogs.PurchaseCallback;
import app.handlers.ActionClickListener;
import app.handlers.ToolbarController;
import app.premium.ui.ContentPremiumAdapter;
import app.premium.ui.SubscriptionClickHandler;
import app.ui2.ScreenInvoker;
import app.util.CommonUtilsKt;

import billing.BillingManager;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.data.model.ContentPremium;
import com.documentreader.documentviewer.office.R;
import kotlin.collections.CollectionsKt;

import prefs.SharedPrefs;

import prefs.FileNameUtils;


import java.util.ArrayList;

import views.ViewUtils;

public final class LifeTimeSubscriptionActivity extends Hilt_LifeTimeSubscriptionActivity<ActivitySubsBinding> implements BillingCallback {
    /**
     * Static so createIntent can build the intent without an instance of the activity; both
     * arguments are passed to IntentFactory as they stand.
     */
    public static final IntentFactory Companion = new IntentFactory(13, 0);

    /** The subscription screen's intent (Kotlin callers: LifeTimeSubscriptionActivity.createIntent(ctx)). */
    public static android.content.Intent createIntent(android.content.Context context) {
        return Companion.newIntent(context);
    }

    /**
     * Public and not final, so it is set after construction; setupObservers throws an
     * uninitialized-property exception if it is still null when called.
     */
    public BillingManager billingManager;

    /**
     * Set after construction like billingManager; onDestroy throws an uninitialized-property
     * exception if it is still null, which happens after super.onDestroy() has already run.
     */
    public SharedPrefs sharedPref;
    /**
     * Display order of the feature list, copied into the adapter by initView. It holds eight
     * entries: a title, a subtitle, four rows made with the one-argument constructor, a second
     * subtitle and one more plain row.
     */
    public final ArrayList<ContentPremium> premiumItems;
    /**
     * Assigned only in initView; any read before that hits the null guard there.
     */
    public ContentPremiumAdapter purchaseAdapter;
    /**
     * 0 means yearly and 1 means monthly, as read by updatePlanSelection. The default of 0 makes
     * the yearly plan the first one shown as selected.
     */
    public int selectedIndex;
    public final ToolbarController toolbarHelper = new ToolbarController();
    /**
     * Always matches selectedIndex once updatePlanSelection has run; the initial value is the one
     * index 0 writes, so it is also right before that first call.
     */
    public String subscriptionId = "premium_user_year_sub";

    public LifeTimeSubscriptionActivity() {
        // Built in the constructor, so the list exists before initView copies it into the adapter.
        premiumItems = CollectionsKt.arrayListOf(new ContentPremium[]{
                new ContentPremium(R.string.upgrade_to_premium, ContentPremium.Type.TITLE),
                new ContentPremium(R.string.content_premium1, ContentPremium.Type.SUB_TITLE),
                new ContentPremium(R.string.convert_all_file_to_pdf),
                new ContentPremium(R.string.convert_pdf_to_text),
                new ContentPremium(R.string.compress_pdf),
                new ContentPremium(R.string.zip_makers_text),
                new ContentPremium(R.string.remove_ads, ContentPremium.Type.SUB_TITLE),
                new ContentPremium(R.string.content_premium2)});
    }

    // Inflates the layout and binds its views; fails with the id of the first required view that is missing.
    @Override
    public final Object createBinding() {
        // Inflated with no parent and attachToRoot false, so the root is returned unattached; it
        // is later cast to ConstraintLayout, which means the layout's root must be one or a
        // ClassCastException follows.
        View root = getLayoutInflater().inflate(R.layout.activity_subs, null, false);
        int missingId = R.id.btn_continue;
        FrameLayout btnContinue = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_continue);
        if (btnContinue != null) {
            missingId = R.id.btnStoreLink;
            TextView btnStoreLink = (TextView) ViewBindings.findChildViewById(root, R.id.btnStoreLink);
            if (btnStoreLink != null) {
                missingId = R.id.cslLoad;
                View cslLoad = ViewBindings.findChildViewById(root, R.id.cslLoad);
                if (cslLoad != null) {
                    // The loading include is bound only here; its binding is not passed to
                    // ActivitySubsBinding.
                    LoadingBinding.bind(cslLoad);
                    missingId = R.id.iv2;
                    // Several views (iv2, ivRadio1, ivRadioM, ln1, tv2 to tv8) are only checked
                    // for presence and are not kept; if any is absent the whole binding fails just
                    // as it would for a kept view.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv2) != null) {
                        missingId = R.id.ivRadio1;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivRadio1) != null) {
                            missingId = R.id.ivRadioM;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivRadioM) != null) {
                                missingId = R.id.ln1;
                                if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.ln1) != null) {
                                    missingId = R.id.lnGroupB;
                                    LinearLayoutCompat lnGroupB = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.lnGroupB);
                                    if (lnGroupB != null) {
                                        missingId = R.id.lnGroupPur;
                                        LinearLayout lnGroupPur = (LinearLayout) ViewBindings.findChildViewById(root, R.id.lnGroupPur);
                                        if (lnGroupPur != null) {
                                            missingId = R.id.lnGroupUnablePrice;
                                            LinearLayoutCompat lnGroupUnablePrice = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.lnGroupUnablePrice);
                                            if (lnGroupUnablePrice != null) {
                                                missingId = R.id.rcvData;
                                                RecyclerView rcvData = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcvData);
                                                if (rcvData != null) {
                                                    missingId = R.id.rlGroupTrial;
                                                    RelativeLayout rlGroupTrial = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlGroupTrial);
                                                    if (rlGroupTrial != null) {
                                                        missingId = R.id.rlMonth;
                                                        ConstraintLayout rlMonth = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.rlMonth);
                                                        if (rlMonth != null) {
                                                            missingId = R.id.rlYear;
                                                            ConstraintLayout rlYear = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.rlYear);
                                                            if (rlYear != null) {
                                                                missingId = R.id.toolbar;
                                                                View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar);
                                                                if (toolbarView != null) {
                                                                    // The toolbar include is wrapped in its own binding
                                                                    // so initView can hand it to the ToolbarController.
                                                                    SearchToolbarBinding toolbar = SearchToolbarBinding.bind(toolbarView);
                                                                    missingId = R.id.tv2;
                                                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv2) != null) {
                                                                        missingId = R.id.tv3;
                                                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.tv3) != null) {
                                                                            missingId = R.id.tv4;
                                                                            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv4) != null) {
                                                                                missingId = R.id.tv5;
                                                                                if ((TextView) ViewBindings.findChildViewById(root, R.id.tv5) != null) {
                                                                                    missingId = R.id.tv6;
                                                                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv6) != null) {
                                                                                        missingId = R.id.tv7;
                                                                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.tv7) != null) {
                                                                                            missingId = R.id.tv8;
                                                                                            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv8) != null) {
                                                                                                missingId = R.id.tvContinue;
                                                                                                TextView tvContinue = (TextView) ViewBindings.findChildViewById(root, R.id.tvContinue);
                                                                                                if (tvContinue != null) {
                                                                                                    missingId = R.id.tvMoreInformation;
                                                                                                    TextView tvMoreInformation = (TextView) ViewBindings.findChildViewById(root, R.id.tvMoreInformation);
                                                                                                    if (tvMoreInformation != null) {
                                                                                                        missingId = R.id.tvNamePrice1;
                                                                                                        TextView tvNamePrice1 = (TextView) ViewBindings.findChildViewById(root, R.id.tvNamePrice1);
                                                                                                        if (tvNamePrice1 != null) {
                                                                                                            missingId = R.id.tvNamePriceM;
                                                                                                            TextView tvNamePriceM = (TextView) ViewBindings.findChildViewById(root, R.id.tvNamePriceM);
                                                                                                            if (tvNamePriceM != null) {
                                                                                                                missingId = R.id.tvNoti;
                                                                                                                TextView tvNoti = (TextView) ViewBindings.findChildViewById(root, R.id.tvNoti);
                                                                                                                if (tvNoti != null) {
                                                                                                                    missingId = R.id.tv_price_1;
                                                                                                                    TextView tvPrice1 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price_1);
                                                                                                                    if (tvPrice1 != null) {
                                                                                                                        missingId = R.id.tv_price_M;
                                                                                                                        TextView tvPriceM = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price_M);
                                                                                                                        if (tvPriceM != null) {
                                                                                                                            // Reached only when every lookup above returned
                                                                                                                            // non-null; the argument order must match the
                                                                                                                            // ActivitySubsBinding constructor.
                                                                                                                            return new ActivitySubsBinding((ConstraintLayout) root, btnContinue,
                                                                                                                                    btnStoreLink, lnGroupB, lnGroupPur, lnGroupUnablePrice, rcvData,
                                                                                                                                    rlGroupTrial, rlMonth, rlYear, toolbar, tvContinue,
                                                                                                                                    tvMoreInformation, tvNamePrice1, tvNamePriceM, tvNoti, tvPrice1,
                                                                                                                                    tvPriceM);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnStoreLink is absent, missingId still holds R.id.btnStoreLink.
        // getResourceName returns its full "package:type/entry" name, and that name is appended to
        // the message below.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public final void initView(Bundle bundle) {
        // Depends on getBinding() returning the ActivitySubsBinding that createBinding builds; the
        // cast fails for any other binding.
        SearchToolbarBinding searchToolbarBinding = ((ActivitySubsBinding) getBinding()).toolbar;
        CommonUtilsKt.checkNotNullExpressionValue(searchToolbarBinding, "toolbar");
        ToolbarController toolbarController = this.toolbarHelper;
        // init must run before setupWithDefaults, which configures the same controller instance.
        toolbarController.init(searchToolbarBinding, this);
        String string = getString(R.string.premium_feature);
        CommonUtilsKt.checkNotNullExpressionValue(string, "getString(...)");
        // Sets the title to premium_feature, the color to white and the icon to icon_close; the
        // trailing int is passed to the defaults helper unchanged, and the zeros and nulls fill
        // the remaining optional slots.
        ToolbarController.setupWithDefaults(toolbarController, string, 0, 0, R.color.white, 0, null,
                R.drawable.icon_close, null, null, null, null, null, 4022);
        ContentPremiumAdapter contentPremiumAdapter = new ContentPremiumAdapter();
        this.purchaseAdapter = contentPremiumAdapter;
        ArrayList<ContentPremium> list = this.premiumItems;
        CommonUtilsKt.checkNotNullParameter(list, "list");
        // The adapter's own list is cleared and refilled instead of replaced, so premiumItems
        // itself is never handed to the adapter; later edits to premiumItems will not show until
        // the adapter is refilled the same way.
        ArrayList list2 = contentPremiumAdapter.items;
        list2.clear();
        list2.addAll(list);
        // Tells the RecyclerView that the whole data set changed, since items were replaced in
        // bulk and not one at a time.
        contentPremiumAdapter.notifyDataSetChanged();
        RecyclerView recyclerView = ((ActivitySubsBinding) getBinding()).rcvData;
        ContentPremiumAdapter contentPremiumAdapter2 = this.purchaseAdapter;
        // Re-reads the field the same way any later access would, throwing an
        // uninitialized-property exception if it were null.
        if (contentPremiumAdapter2 == null) {
            CommonUtilsKt.throwUninitializedPropertyAccessException("purchaseAdapter");
            throw null;
        }
        recyclerView.setAdapter(contentPremiumAdapter2);
        ((ActivitySubsBinding) getBinding()).tvNamePrice1.setText(getString(R.string.annual));
        ((ActivitySubsBinding) getBinding()).tvNamePriceM.setText(getString(R.string.monthly));
        ((ActivitySubsBinding) getBinding()).btnStoreLink.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs with selectedIndex still 0 on first creation, so the yearly card starts selected,
        // the trial group is shown and the trial text is on the continue button.
        updatePlanSelection();
    }

    @Override
    public final void setupListeners() {
        // Passed to the toolbar controller as the action for the back/close control.
        ScreenInvoker screenInvoker = new ScreenInvoker(this, 13);
        toolbarHelper.bindBackHandler(this, null, screenInvoker);
        FrameLayout frameLayout = ((ActivitySubsBinding) getBinding()).btnContinue;
        // The continue button gets a plain click listener, while the cards and the info text below
        // go through ViewUtils.setSafeClickListener.
        frameLayout.setOnClickListener(new ActionClickListener(this, 18));

        ConstraintLayout constraintLayout = ((ActivitySubsBinding) getBinding()).rlYear;
        CommonUtilsKt.checkNotNullExpressionValue(constraintLayout, "rlYear");
        // The three SubscriptionClickHandler instances share a class and differ only by the int
        // passed (0 for the year card, 1 for the month card, 2 for the info text); that int
        // selects what each one does.
        ViewUtils.setSafeClickListener(constraintLayout, new SubscriptionClickHandler(this, 0));

        ConstraintLayout constraintLayout2 = ((ActivitySubsBinding) getBinding()).rlMonth;
        CommonUtilsKt.checkNotNullExpressionValue(constraintLayout2, "rlMonth");
        ViewUtils.setSafeClickListener(constraintLayout2, new SubscriptionClickHandler(this, 1));

        TextView textView = ((ActivitySubsBinding) getBinding()).tvMoreInformation;
        CommonUtilsKt.checkNotNullExpressionValue(textView, "tvMoreInformation");
        ViewUtils.setSafeClickListener(textView, new SubscriptionClickHandler(this, 2));
    }

    // Applies the selected plan: 0 is the yearly plan with trial, 1 the monthly plan.
    public final void updatePlanSelection() {
        // Any index other than 0 or 1 leaves the views and subscriptionId as they were.
        int i = this.selectedIndex;
        if (i == 0) {
            ((ActivitySubsBinding) getBinding()).rlYear.setSelected(true);
            ((ActivitySubsBinding) getBinding()).rlMonth.setSelected(false);
            // The id written here is paired with the trial label and the visible trial group, so
            // all three change together when the plan changes.
            this.subscriptionId = "premium_user_year_sub";
            ((ActivitySubsBinding) getBinding()).tvContinue.setText(getString(R.string.free_trial_7));
            RelativeLayout relativeLayout = ((ActivitySubsBinding) getBinding()).rlGroupTrial;
            CommonUtilsKt.checkNotNullExpressionValue(relativeLayout, "rlGroupTrial");
            // Shown only for the yearly plan; the monthly branch hides the same group, so
            // switching plans back and forth toggles it.
            ViewUtils.show(relativeLayout);
        } else if (i != 1) {
        } else {
            ((ActivitySubsBinding) getBinding()).rlYear.setSelected(false);
            ((ActivitySubsBinding) getBinding()).rlMonth.setSelected(true);
            // Example: tapping the month card with the handler setting selectedIndex to 1 leads
            // here and switches the id from the yearly value to the monthly one.
            this.subscriptionId = "premium_user_month_sub";
            ((ActivitySubsBinding) getBinding()).tvContinue.setText(getString(R.string.get_premium_now));
            RelativeLayout relativeLayout2 = ((ActivitySubsBinding) getBinding()).rlGroupTrial;
            CommonUtilsKt.checkNotNullExpressionValue(relativeLayout2, "rlGroupTrial");
            // Hidden because the monthly plan's button text offers no trial.
            ViewUtils.hide(relativeLayout2);
        }
    }

    @Override
    public final void onDestroy() {
        // The parent's teardown runs first, so the timestamp write below happens even though the
        // activity is already being destroyed.
        super.onDestroy();
        SharedPrefs sharedPrefs = this.sharedPref;
        if (sharedPrefs != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stores the close time in epoch milliseconds, for example 1700000000000, under
            // show_remove_ads_time. apply() writes asynchronously, so the value is queued and not
            // written at once.
            sharedPrefs.preferences.edit().putLong("show_remove_ads_time", currentTimeMillis).apply();
        } else {
            // Reached only if sharedPref was never assigned; the exception is thrown after
            // super.onDestroy() has finished.
            CommonUtilsKt.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        App app = App.instance;
        // Checked on every resume, so a purchase finished while the screen was in the background
        // takes effect on return; false is the default when the key is missing.
        if (FileNameUtils.getBoolean("preference_file_key", 0, "vip", false)) {
            FrameLayout frameLayout = ((ActivitySubsBinding) getBinding()).btnContinue;
            CommonUtilsKt.checkNotNullExpressionValue(frameLayout, "btnContinue");
            // Only the VIP branch changes visibility; nothing here shows the controls again, so
            // once hidden they stay hidden for the life of this activity instance.
            ViewUtils.hide(frameLayout);
            TextView textView = ((ActivitySubsBinding) getBinding()).tvNoti;
            CommonUtilsKt.checkNotNullExpressionValue(textView, "tvNoti");
            ViewUtils.show(textView);
            ((ActivitySubsBinding) getBinding()).tvNoti.setText(getString(R.string.already_a_premium_member));
            LinearLayoutCompat linearLayoutCompat = ((ActivitySubsBinding) getBinding()).lnGroupB;
            CommonUtilsKt.checkNotNullExpressionValue(linearLayoutCompat, "lnGroupB");
            // Hides the lnGroupB group together with the continue button, leaving the premium
            // notice as the visible message.
            ViewUtils.hide(linearLayoutCompat);
        }
    }

    @Override 
    public final void setupObservers() {
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            // Registered once per call; each call to setupObservers adds one more PurchaseCallback
            // to the manager.
            billingManager.addListener(new PurchaseCallback(this, 1));
        } else {
            // Reached only when billingManager was never assigned; the helper throws, and the
            // throw null after it is never reached.
            CommonUtilsKt.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
    }
}
