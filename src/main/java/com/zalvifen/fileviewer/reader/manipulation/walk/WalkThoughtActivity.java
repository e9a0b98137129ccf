/*
 * Inflates its layout and binds four views by id, gets SharedPrefs from the Hilt singleton
 * component reached through its own activity component, and fills a ViewPager with three step
 * fragments, each given one background image. Both the pager's page callback and the first call in
 * initView go through showButtons, which swaps skip and next for start on the last page. The three
 * buttons share WalkThroughClickListener, told apart by its second argument.
 */
package com.zalvifen.fileviewer.reader.manipulation.walk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.common.AppActivity;

import java.util.ArrayList;

import app.databinding.ActivityWalkThroughBinding;
import app.di.ActivityComponentImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.walkthrough.WalkThroughAdapter;
import app.walkthrough.WalkThroughClickListener;
import app.walkthrough.WalkThroughStepFragment;
import prefs.SharedPrefs;
import views.ViewUtils;

/**
 * The first-run walkthrough, after the language screen: a pager of steps with skip and next;
 * the last step's start button opens the home screen (WalkThroughClickListener).
 */
public final class WalkThoughtActivity extends AppActivity<ActivityWalkThroughBinding> implements GeneratedComponentManager {
    public static final int defaultState = 0;
    public SharedPrefs sharedPref;
    public WalkThroughAdapter pager;
    private ActivityComponentManager componentManager;

    /** The activity's Hilt component, which the step fragments (Hilt fragments) build on. */
    @Override
    public final Object generatedComponent() {
        // Made on first call and kept, so every later call asks the same manager for the
        // component.
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Object createBinding() {
        // Inflated without a parent; the root view becomes the ConstraintLayout passed to the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.activity_walk_thought, null, false);
        // id is updated before each lookup, so the exception below names the first required view
        // that is missing.
        int id = R.id.viewPager;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
        if (viewPager != null) {
            id = R.id.btnSkip;
            TextView btnSkip = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnSkip != null) {
                id = R.id.btnNext;
                TextView btnNext = (TextView) ViewBindings.findChildViewById(view, id);
                if (btnNext != null) {
                    id = R.id.btnStart;
                    TextView btnStart = (TextView) ViewBindings.findChildViewById(view, id);
                    if (btnStart != null) {
                        return new ActivityWalkThroughBinding((ConstraintLayout) view, viewPager, btnSkip, btnNext, btnStart);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Read from the generated component instead of being injected; the cast holds only if
        // generatedComponent returns ActivityComponentImpl.
        sharedPref = (SharedPrefs) ((ActivityComponentImpl) generatedComponent()).singletonComponent.sharedPrefsProvider.get();
        ArrayList<Fragment> pages = new ArrayList<>();
        for (int image : new int[]{R.drawable.img_walk_through_1, R.drawable.img_walk_through_2, R.drawable.img_walk_through_3}) {
            WalkThroughStepFragment step = new WalkThroughStepFragment();
            Bundle args = new Bundle();
            // Each step reads its image from this argument; a fragment recreated by the system
            // gets the same bundle back.
            args.putInt("image_background", image);
            step.setArguments(args);
            pages.add(step);
        }
        pager = new WalkThroughAdapter(getSupportFragmentManager(), pages);
        getBinding().viewPager.setAdapter(pager);
        // onPageSelected fires only on a change, so the first page's buttons are set here, after
        // pager is assigned, because showButtons reads its pages.
        showButtons(0);
    }

    @Override
    public final void setupListeners() {
        getBinding().btnSkip.setOnClickListener(new WalkThroughClickListener(this, 0));
        getBinding().btnNext.setOnClickListener(new WalkThroughClickListener(this, 1));
        getBinding().btnStart.setOnClickListener(new WalkThroughClickListener(this, 2));
    }

    @Override
    public final void setupObservers() {
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showButtons(position);
            }
        });
    }

    /** Skip and next until the last step, which shows start instead. */
    private void showButtons(int position) {
        // With three pages, positions 0 and 1 show skip and next, and 2 shows start; with no pages
        // the bound is −1, so position 0 counts as last.
        boolean last = position >= pager.pages.size() - 1;
        if (last) {
            ViewUtils.hide(getBinding().btnSkip);
            ViewUtils.hide(getBinding().btnNext);
            ViewUtils.show(getBinding().btnStart);
        } else {
            ViewUtils.show(getBinding().btnSkip);
            ViewUtils.show(getBinding().btnNext);
            ViewUtils.hide(getBinding().btnStart);
        }
    }
}
